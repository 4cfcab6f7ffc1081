package target

// kind 0 is no target, 2 a framework client.
class InputTarget(val kind: Int, val id: Int, val flags: Int)
