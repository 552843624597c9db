package mainpages

/**
 * Listener a dashboard page is given for navigation from within the page (the PageSwitcher passes
 * it to the accounts page). It declares no required members, so a caller may pass an empty object.
 */
interface PageListener
