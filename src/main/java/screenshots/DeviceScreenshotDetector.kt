package screenshots

/** Tells when the user takes a screenshot of the app. */
class DeviceScreenshotDetector
