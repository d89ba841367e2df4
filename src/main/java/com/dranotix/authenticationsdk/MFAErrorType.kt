/*
 * Enumerates four kinds of MFA error, from a generic one to user cancellation and too many
 * attempts.
 */
package com.dranotix.authenticationsdk

enum class MFAErrorType { Generic, UserCancelled, MaxAttemptsError, UnauthorizedUserError }
