// Stands in for androidx.core's FontsContractCompat.FontFamilyResult as a font request returns it.
package requests;

public class RequestResult {
}
