package net.calmelor.voiplib.init

/**
 * Where the VoIP library reports its events; the host app supplies it at init.
 */
interface VoipLogsEvents
