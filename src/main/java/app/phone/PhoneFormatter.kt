package app.phone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Форматирует значение поля с номером телефона на лету
 * Функция форматирование следующая: в поле можно вводить только цифры и только одну
 * маркировку + в самом начале. Также для номеров с кодом +7 автоматически расставляются
 * пробелы между кодом страны и группами цифр номера
 */
class PhoneFormatter private constructor(private val editText: EditText) {
    /**
     * Если поле пустое или содержит только маркировку, подставляет
     * маркировку в зависимости от наличия фокуса
     */
    private inner class FocusListener :
        View.OnFocusChangeListener {

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            val editText = view as EditText
            val text = editText.text
            if (checkEmptyOrPlus(text)) {
                editText.setText(focusPrefix(hasFocus))
            }
        }

    }

    private inner class PhoneTextWatcher :
        TextWatcher {

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Empty
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Empty
        }

        /**
         * An empty field, or one holding only "+", gets the focus prefix. Any other text is
         * rebuilt by formatPhone.
         */
        override fun afterTextChanged(editable: Editable?) {
            val result: String = if (checkEmptyOrPlus(editable)) {
                focusPrefix(editText.hasFocus())
            } else {
                formatPhone(editable.toString())
            }

            // Replacing the text fires afterTextChanged again. That second pass formats to the
            // same string, so the inequality check ends the loop.
            if (editable.toString() != result && editable != null) {
                editable.replace(0, editable.length, result)
            }
        }
    }

    companion object {
        /**
         * Добавляет телефонному EditText обработчики автоматически
         * выставленной у поля маски
         * @param editText телефонное поле
         */
        fun attachTo(editText: EditText) {
            val formatter =
                PhoneFormatter(
                    editText
                )

            editText.addTextChangedListener(
                formatter.PhoneTextWatcher(
                )
            )

            editText.onFocusChangeListener = formatter.FocusListener()
        }

        /**
         * Удаляет первый символ и пробелы у телефона
         * @param phoneNumber телефоннный номер
         * @return номер без первого символа и без пробелов
         */
        fun stripFirstDigit(phoneNumber: String): String {
            // Removes the first character and every space, e.g. "+7 999 530 4690" ->
            // "79995304690". Inputs of length 0 or 1 give "".
            return if (phoneNumber.length <= 1) {
                ""
            } else {
                phoneNumber.substring(1).replace(" ", "")
            }
        }

        /**
         * Основная функция форматирования последовательности.
         * В строку можно вводить любые символы, в результате остаются
         * только цифры с маркировкой + в начале.
         *
         * "+7 999 530 4690" -> "+79995304690" -> "+7 999 530 4690"
         *
         * @param phoneNumber введенная пользователем последовательность
         */
        fun formatPhone(phoneNumber: String): String {
            val resultStr = StringBuilder()

            val length = phoneNumber.length

            var i = 0
            while (i < length) {
                if (Character.isDigit(phoneNumber[i]) || phoneNumber[i] == '+') {
                    resultStr.append(phoneNumber[i])
                }
                i += 1
            }

            // Every '+' is dropped, wherever it was typed, and one is put back at the front below,
            // so "7+9" becomes "+79".
            while (resultStr.indexOf("+") > -1) {
                val pos = resultStr.indexOf("+")
                resultStr.delete(pos, pos + 1)
            }

            // If no digits are left, "" is returned without a '+'.
            if (resultStr.isEmpty()) {
                return resultStr.toString()
            }

            resultStr.insert(0, "+")

            // Only numbers starting with 7 get spaces. Length must exceed 2, so a bare "+7" stays
            // as is.
            if (resultStr.length > 2 && resultStr.substring(0, 2) == "+7") {
                insertSpaces(resultStr)
            }
            return resultStr.toString()
        }

        /**
         * Positions count the spaces already inserted, e.g. "+79995304690" -> "+7 9995304690" ->
         * "+7 999 5304690" -> "+7 999 530 4690". There is no length cap, so extra digits stay
         * after the last group.
         */
        private fun insertSpaces(editable: StringBuilder) {
            if (editable.length > 2) {
                editable.insert(2, " ")
            }

            if (editable.length > 6) {
                editable.insert(6, " ")
            }

            if (editable.length > 10) {
                editable.insert(10, " ")
            }
        }


        /**
         * Подставляет свое значение у маркировки в зависимости
         * от наличия фокуса
         * @param state фокус присутствует
         */
        private fun focusPrefix(state: Boolean) = if (state) "+" else ""


        /**
         * null, empty and a lone "+" all count as empty, so a focused field shows "+" and an
         * unfocused one shows "".
         */
        private fun checkEmptyOrPlus(editable: Editable?): Boolean {
            return editable == null
                || editable.isEmpty()
                || editable.toString() == "+"
        }
    }
}
