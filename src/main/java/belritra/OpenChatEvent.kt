/*
 * Analytics descriptor built from "White Business" and "Open Chat", logged for the compliance chat
 * link.
 */
package belritra

import app.analytics6.BaseDescriptor

class OpenChatEvent : BaseDescriptor("White Business", "Open Chat")
