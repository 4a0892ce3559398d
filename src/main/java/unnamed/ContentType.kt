package unnamed

/**
 * Content type of a file: its MIME type and optional content disposition.
 */
data class ContentType(
    val mimetype: String,
    val contentDisposition: String?,
)
