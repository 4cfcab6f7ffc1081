/*
 * Value record of backend name and priority, so equality and hashing compare both fields.
 */
package sendcontext;

public record SendContext(String backendName, int priority) {
}
