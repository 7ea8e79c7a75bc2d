package sqip.internal

/**
 * Either a success value or an error value.
 */
internal sealed class Result<S, E> {
  data class Success<S, E>(val value: S) : Result<S, E>()

  data class Error<S, E>(val error: E) : Result<S, E>()

  companion object {
    /**
     * Returns the base type, so the other type argument is inferred from the expected type.
     */
    fun <S, E> newSuccess(value: S): Result<S, E> = Success(value)

    fun <S, E> newError(error: E): Result<S, E> = Error(error)
  }
}
