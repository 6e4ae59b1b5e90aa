package app.specialoffer

import android.content.Context
import app.billing2.PurchaseManager
import app.events.EventListener
import app.offers2.ChatsCountUseCase
import app.offers2.FakeSpecialOfferBuyersCountUseCase
import app.offers2.SpecialOfferMarker
import app.sync.sender.MessageSender
import router.parcel.Router

/**
 * What the special offer screen takes from the app's component to build its view model; the
 * component implements it and SpecialOfferFragment finds it with di.LazyFactory.findComponent.
 */
interface SpecialOfferDependencies {
    val context: Context

    fun router(): Router

    fun eventListener(): EventListener

    fun messageSender(): MessageSender

    fun purchaseManager(): PurchaseManager

    fun chatsCountUseCase(): ChatsCountUseCase

    fun specialOfferMarker(): SpecialOfferMarker

    fun fakeSpecialOfferBuyersCountUseCase(): FakeSpecialOfferBuyersCountUseCase
}
