/*
 * Writes a Contact into a Parcel field by field and rebuilds it through Contact.Builder. Reads
 * must follow exactly the write order: given name, family name, email, phone, address lines, city,
 * region, postal code, country code. Reordering either side would shift every later field.
 */
package sqip.internal.verification

import android.os.Parcel

import sqip.Contact
import sqip.Country
import sqip.internal.Parceler

internal object ContactParceler : Parceler<Contact> {
  override fun create(parcel: Parcel): Contact {
    val builder = Contact.Builder()
    val givenName = parcel.readString()
    val familyName = parcel.readString()
    val email = parcel.readString()
    val phone = parcel.readString()
    val addressLines = parcel.createStringArrayList()
    val city = parcel.readString()
    val region = parcel.readString()
    val postalCode = parcel.readString()
    val countryCode = parcel.readString()

    familyName?.let { builder.familyName(familyName) }
    email?.let { builder.email(email) }
    phone?.let { builder.phone(phone) }
    // A missing or empty address list is never passed to the builder.
    if (addressLines != null && addressLines.isNotEmpty()) {
      builder.addressLines(addressLines)
    }
    city?.let { builder.city(city) }
    region?.let { builder.region(region) }
    postalCode?.let { builder.postalCode(postalCode) }
    // Country is stored by its enum name; valueOf throws if the name matches no Country constant.
    countryCode?.let { builder.countryCode(Country.valueOf(countryCode)) }

    // The given name is passed to build rather than set on the builder, and a null written for it
    // makes !! throw.
    return builder.build(givenName!!)
  }

  override fun Contact.write(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(given_name)
    parcel.writeString(family_name)
    parcel.writeString(email)
    parcel.writeString(phone)
    parcel.writeStringList(address_lines)
    parcel.writeString(city)
    parcel.writeString(region)
    parcel.writeString(postal_code)
    parcel.writeString(country_code?.name)
  }
}
