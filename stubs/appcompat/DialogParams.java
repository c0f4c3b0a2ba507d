// Bridge: androidx.appcompat.app.AlertController.AlertParams, under the name the code uses (same fields as params.DialogParams).
package appcompat;

public class DialogParams extends params.DialogParams {
}
