/*
 * Wraps ZXing's Reed-Solomon decoder for the given field and turns its ReedSolomonException into
 * CorrectionException, keeping the original as the cause.
 */
package codec

import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import galois.CorrectionException
import galois.GaloisField

// Corrects values in place, with twoS of them check codewords.
class ErrorCorrector(field: GaloisField, val kind: Int) {
    private val decoder = ReedSolomonDecoder(field.gf)

    fun decode(twoS: Int, values: IntArray) {
        try {
            // ZXing takes the array first and the check-codeword count second, the reverse of this
            // method's parameters.
            decoder.decode(values, twoS)
        } catch (e: ReedSolomonException) {
            throw CorrectionException(e)
        }
    }
}
