/*
 * A suspending action from input to output; input may be null.
 */
package usecase

interface UseCase<I, O> {
    suspend operator fun invoke(input: I?): O
}
