/*
 * Challenge kinds; NUDATA is the only one.
 */
package sqip.internal.verification.models

internal enum class ConnectChallengeType {
  NUDATA
}
