package unnamed;

// Stands in for Room's ValidationResult.
public record ValidationResult(String expectedFoundMessage, boolean isValid) {
}
