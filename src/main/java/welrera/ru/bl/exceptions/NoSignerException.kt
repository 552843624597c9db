package welrera.ru.bl.exceptions

/**
 * The company has no one allowed to sign the document. SignerErrorResolver shows the
 * noSignerMessage snackbar for it.
 */
class NoSignerException : Exception()
