// Stands in for the NLS SDK's synthesis result, renamed into this package (unnamed.SynthesisResult); callers read nothing from it.
package unnamed;

public class SynthesisResult {
}
