// Stand-in name for callbacks.IndexedCallback.
package Aa

typealias l_2 = callbacks.IndexedCallback
