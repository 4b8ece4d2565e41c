package callmodel

/**
 * What the call screen shows of the caller: the snapshot while no video stream is ready.
 */
enum class CallMedia {
    /**
     * The only value, so mediaType can hold nothing else.
     */
    CALL_MEDIA_IMAGE
}
