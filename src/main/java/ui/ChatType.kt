package ui

/**
 * Marks the activity that holds the ad banner, which screens show through ViewUtils.showBannerAd.
 */
interface ChatType
