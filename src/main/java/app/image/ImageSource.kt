package app.image

/**
 * Where the profile image use case (component factory kind 14) takes its images from; nothing
 * provides one yet, and no caller reads one.
 */
interface ImageSource
