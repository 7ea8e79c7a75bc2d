/*
 * Holds a buyer's billing contact, with a builder that collects the optional fields in any order
 * before build supplies the required given name. Each setter stores its value and returns the same
 * builder so calls chain, and any field that is never set stays null.
 */
package sqip

/**
 * The buyer's billing contact; only the given name is required.
 */
data class Contact(
  val given_name: String,
  val family_name: String?,
  val email: String?,
  val phone: String?,
  val address_lines: List<String>?,
  val city: String?,
  val region: String?,
  val postal_code: String?,
  val country_code: Country?
) {
  /**
   * A builder can be reused: build passes the current fields to a new Contact and resets nothing,
   * so a later build repeats the earlier values.
   */
  class Builder {
    private var familyName: String? = null
    private var email: String? = null
    private var phone: String? = null
    private var addressLines: List<String>? = null
    private var city: String? = null
    private var region: String? = null
    private var postalCode: String? = null
    private var countryCode: Country? = null

    fun familyName(familyName: String) = apply { this.familyName = familyName }

    fun email(email: String) = apply { this.email = email }

    fun phone(phone: String) = apply { this.phone = phone }

    fun addressLines(addressLines: List<String>) = apply { this.addressLines = addressLines }

    fun city(city: String) = apply { this.city = city }

    fun region(region: String) = apply { this.region = region }

    fun postalCode(postalCode: String) = apply { this.postalCode = postalCode }

    fun countryCode(countryCode: Country) = apply { this.countryCode = countryCode }

    fun build(givenName: String) = Contact(
        givenName, familyName, email, phone, addressLines, city, region, postalCode, countryCode
    )
  }
}
