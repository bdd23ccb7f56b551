package app.databinding.remote

object ApiConstants {
    /** The file name every more-app banner has on the server. */
    const val imageFileName = "banner"
}
