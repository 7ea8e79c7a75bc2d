/*
 * Error categories that Connect error entries carry; tests send INVALID_REQUEST_ERROR.
 */
package sqip.internal.verification.models

internal enum class ConnectChallengeErrorCategory {
  API_ERROR,
  INVALID_REQUEST_ERROR
}
