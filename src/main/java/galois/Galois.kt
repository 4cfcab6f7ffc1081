/*
 * Wraps a ZXing GenericGF, where STANDARD uses QR_CODE_FIELD_256, and CorrectionException carries
 * a cause.
 */
package galois

import com.google.zxing.common.reedsolomon.GenericGF

class GaloisField(val gf: GenericGF) {
    companion object {
        @JvmField
        val STANDARD = GaloisField(GenericGF.QR_CODE_FIELD_256)
    }
}

class CorrectionException(cause: Throwable?) : Exception(cause)
