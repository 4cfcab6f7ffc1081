package authtokens;

// A token source for an optional component that is not present.
public final class OptionalTokenSource {
}
