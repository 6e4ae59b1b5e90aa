package app.auth

import app.data.AppDataManager

/**
 * The sign-in with a social network's account: [dataManager] exchanges the network's access token
 * for the app's token and authorizes the session with it.
 */
class AuthInteractor(val dataManager: AppDataManager)
