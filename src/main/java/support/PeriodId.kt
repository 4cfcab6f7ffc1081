/*
 * Data class wrapping one uid; equality and hash follow that uid alone.
 */
package support

data class PeriodId(val uid: Any)
