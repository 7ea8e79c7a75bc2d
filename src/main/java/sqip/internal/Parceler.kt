package sqip.internal

import android.os.Parcel

/**
 * Writes a value of type [T] to a [Parcel] and reads it back in the same order.
 */
internal interface Parceler<T> {
  fun create(parcel: Parcel): T

  fun T.write(parcel: Parcel, flags: Int)

  /**
   * JvmName avoids a clash with the extension above, whose JVM signature is the same (T, Parcel,
   * Int).
   */
  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("writeValue")
  fun write(value: T, parcel: Parcel, flags: Int) = value.write(parcel, flags)
}
