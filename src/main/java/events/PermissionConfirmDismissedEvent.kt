package events

/** Posted by DialogPermissionConfirm when the user leaves it through the contact-permission note. */
class PermissionConfirmDismissedEvent
