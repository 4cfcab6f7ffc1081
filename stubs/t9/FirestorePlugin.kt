// Stand-in for the Flutter Firestore plugin: app handle, instance, request.
package t9

class k(val a: c5.Firestore)

object d_2 { fun a(app: k) = app.a }

// a: the source, b: the server timestamp behavior.
class q_2(val a: Any?, val b: Any?)
