/*
 * Maps each point through the matrix and grows the bounds to include it. matrix and bounds must
 * both be set before the first call.
 */
package util

// Widens bounds (minX, maxX, minY, maxY) by points mapped through a column-major 4x4 matrix.
class BoundsAccumulator {
    var affine = false
    lateinit var matrix: DoubleArray
    lateinit var bounds: DoubleArray

    fun include(x: Double, y: Double) {
        val m = matrix
        var px = m[0] * x + m[4] * y + m[12]
        var py = m[1] * x + m[5] * y + m[13]
        // Without affine, the result is divided by w for perspective, e.g. w=2 halves px and py;
        // w=0 gives infinity or NaN.
        if (!affine) {
            val w = m[3] * x + m[7] * y + m[15]
            px /= w
            py /= w
        }
        bounds[0] = minOf(bounds[0], px)
        bounds[1] = maxOf(bounds[1], px)
        bounds[2] = minOf(bounds[2], py)
        bounds[3] = maxOf(bounds[3], py)
    }
}
