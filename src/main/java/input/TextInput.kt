/*
 * Plain holders for text, its selection and composing ranges, and optional autofill state.
 */
package input

class TextEditState(
    val text: String,
    val selectionStart: Int,
    val selectionEnd: Int,
    val composingStart: Int,
    val composingEnd: Int
)

class InputConfig(val autofillInfo: Autofill?) {
    class Autofill(val editState: TextEditState?)
}
