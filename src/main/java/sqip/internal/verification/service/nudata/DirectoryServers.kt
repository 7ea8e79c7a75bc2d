package sqip.internal.verification.service.nudata

/**
 * The card networks' directory servers for 3-D Secure: registered application id, public key and
 * CA certificate.
 *
 * The networks' real keys can't be had here: every entry holds one self-signed certificate and its
 * public key, made here with openssl. An entry without a CA certificate is left out of the widget's
 * configuration.
 */
internal object DirectoryServers {
  /**
   * PEM text: trimMargin strips everything up to each '|', so the BEGIN and END lines start at
   * column zero, as PEM readers need.
   */
  private val CA_CERT = """
      |-----BEGIN CERTIFICATE-----
      |MIIBojCCAUmgAwIBAgIUBlk5pQ81hhMWkcnOlREfghFDzsQwCgYIKoZIzj0EAwIw
      |JzElMCMGA1UEAwwcRGlyZWN0b3J5IHNlcnZlciBzdGFuZC1pbiBDQTAeFw0yNjEy
      |MTIyMzE1MTZaFw0zNjEyMDkyMzE1MTZaMCcxJTAjBgNVBAMMHERpcmVjdG9yeSBz
      |ZXJ2ZXIgc3RhbmQtaW4gQ0EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAARv8PyA
      |5TNzYLTp6vVWJpEo2ZFrFJYJW20ZtsNPi2Oc6KQymtRjUwwTSJhqUCS+AaRtTX/V
      |NP7X5Ei9KRwcnmMmo1MwUTAdBgNVHQ4EFgQUmssEnOZGisSSwYuVNB8BaH57KY4w
      |HwYDVR0jBBgwFoAUmssEnOZGisSSwYuVNB8BaH57KY4wDwYDVR0TAQH/BAUwAwEB
      |/zAKBggqhkjOPQQDAgNHADBEAiAUpaXznGwMQbHvbcHVi+mh1PvsymY8hhcVJlvu
      |OWruXgIgKqLKES7b6tklEFQrOxnHuOF2oZBL6yMApup0JbAmyIE=
      |-----END CERTIFICATE-----
      """.trimMargin()

  /**
   * Must belong to the same key pair as CA_CERT; replacing one without the other leaves entries
   * whose key and certificate do not match.
   */
  private val PUBLIC_KEY = """
      |-----BEGIN PUBLIC KEY-----
      |MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEb/D8gOUzc2C06er1ViaRKNmRaxSW
      |CVttGbbDT4tjnOikMprUY1MME0iYalAkvgGkbU1/1TT+1+RIvSkcHJ5jJg==
      |-----END PUBLIC KEY-----
      """.trimMargin()

  /**
   * Entries share one key and certificate. An entry whose caCert is null is left out of the
   * widget's configuration.
   */
  fun getAllDirectoryServers() = listOf(
      DirectoryServer("A000000003", PUBLIC_KEY, CA_CERT), // Visa
      DirectoryServer("A000000004", PUBLIC_KEY, CA_CERT), // Mastercard
      DirectoryServer("A000000025", PUBLIC_KEY, CA_CERT), // American Express
      DirectoryServer("A000000152", PUBLIC_KEY, CA_CERT), // Discover
      DirectoryServer("A000000065", PUBLIC_KEY, null) // JCB: no certificate made here
  )
}

/**
 * caCert is nullable so that an entry can exist without a certificate.
 */
internal data class DirectoryServer(
  val dsId: String,
  val publicKey: String,
  val caCert: String?
)
