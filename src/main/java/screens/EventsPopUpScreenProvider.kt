package screens

/**
 * The events pop-up's screens, as its view model receives them from the component. The screens a
 * click on an event opens (the chat with the user, or their profile) are built where the click is
 * handled (SearchEventHandler kind 2).
 */
class EventsPopUpScreenProvider
