/*
 * Request event whose payload is the list of picked files.
 */
package welrera.ru.bl.files.impl

import app.files.ActFile

class FilesResultEvent(
  requestCode: String,
  val files: List<ActFile>
) : RequestEvent<List<ActFile>>(requestCode, files)
