// Stand-in name for messaging.Messenger.
package l9

typealias f_2 = messaging.Messenger
