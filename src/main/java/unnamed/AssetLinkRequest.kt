package unnamed

/** Asks whether the site of [url] lets the app [packageName] use its logins (Digital Asset Links). */
data class AssetLinkRequest(val url: String?, val packageName: String?)
