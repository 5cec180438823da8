/*
 * Holds one shared connection to a printer service and exposes print and query calls on it.
 * bindService passes serviceCallback to g_2.b().a(...). The service reference arrives later in the
 * callback's a(...), which stores it and sets status from a check; the callback's b() and
 * unbindService clear it again. Each print or query method first checks printerService and returns
 * early, or returns "" or false, while it is null; otherwise it forwards its arguments and catches
 * RemoteException, so none of them throws to the caller. printTestPage is the private sequence
 * that printCopies and printOnce reuse.
 */
package com.seldator.ble.merchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.e_2;
import com.sunmi.peripheral.printer.f_2;
import com.sunmi.peripheral.printer.g_2;
import com.sunmi.peripheral.printer.h_2;
import com.sunmi.peripheral.printer.j_2;

public class AppServiceManager {
    /**
     * These are public, non-final statics compared by value, so reassigning one changes what every
     * comparison with status means; this class only ever assigns status one of these four.
     */
    public static int STATUS_IDLE = 0;
    public static int STATUS_INITIALIZING = 1;
    public static int STATUS_CONNECTED = 2;
    public static int STATUS_DISCONNECTED = 3;
    /**
     * Created eagerly when the class loads; with the private constructor, getInstance returns this
     * one object, so status, bound and printerService are shared by every caller.
     */
    private static AppServiceManager INSTANCE = new AppServiceManager();
    /**
     * Keeps STATUS_INITIALIZING until a bind result, a callback or unbindService changes it. A
     * failed bind sets STATUS_IDLE, a passing check in verifyPrinter sets STATUS_CONNECTED and a
     * failing one STATUS_IDLE, and the callback's b() or unbindService set STATUS_DISCONNECTED.
     */
    public int status = STATUS_INITIALIZING;
    /**
     * Null until the callback's a(...) delivers a service; while null, every print and query
     * method does nothing or returns its empty value.
     */
    private j_2 printerService;
    /**
     * Set only when g_2.b().a(...) returns true and cleared only in unbindService, so unbinding
     * still runs after a bind that never delivered a service, or after b() already cleared
     * printerService.
     */
    private boolean bound;
    /**
     * This one object is passed both to g_2.b().a(...) in bindService and to g_2.b().d(...) in
     * unbindService.
     */
    private f_2 serviceCallback = new f_2() {
        @Override
        protected void a(j_2 printerService) {
            // The reference is stored before the check, and a failing check only changes status,
            // so under STATUS_IDLE the print methods still forward to this service.
            AppServiceManager.this.printerService = printerService;
            verifyPrinter(printerService);
        }

        @Override
        protected void b() {
            // Clearing the reference turns every print call into a no-op; bound is left true, so a
            // later unbindService still calls d(...).
            AppServiceManager.this.printerService = null;
            status = STATUS_DISCONNECTED;
        }
    };

    private AppServiceManager() {
    }

    /**
     * An InnerPrinterException from the check counts as a failed check, so status becomes
     * STATUS_IDLE rather than keeping its previous value.
     */
    private void verifyPrinter(j_2 printerService) {
        boolean flag;
        try {
            flag = g_2.b().c(printerService);
        } catch (InnerPrinterException e) {
            flag = false;
            e.printStackTrace();
        }
        status = flag ? STATUS_CONNECTED : STATUS_IDLE;
    }

    /**
     * Has no null check and lets RemoteException out, so its callers test printerService first,
     * and the first failing call skips the remaining steps, including the caller's closing j0().
     */
    private void printTestPage() throws RemoteException {
        printerService.j(1002,1);
        printerService.f(1, null);
        printerService.o(0, null);
        printerService.f0("商品         豆浆\n", null);
        printerService.f0("到期时间         12-13  14时\n", null);

        printerService.c0("{C1234567890123456", 8, 90, 2,2,null);
        printerService.f(1, null);
    }

    /**
     * A missing service makes this a silent no-op and a RemoteException is only printed, so the
     * caller cannot tell whether anything was printed; most methods below follow the same pattern.
     */
    public void printText(String content,int size,int maxChars) {
        if (printerService == null) {
            return;
        }
        try {
            printerService.K(content,size,maxChars,null);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void printColumns(String[] colsText, int[] colsWidth, int[] colsAlign) {
        if (printerService == null) {
            return;
        }
        try {
            printerService.i(colsText, colsWidth, colsAlign, null);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }


    public void printTextWithSize(String text, float fontSize) {
        if (printerService == null) {
            return;
        }
        try {
            printerService.h(text, null, fontSize, null);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * The context parameter is not used; t(true) is sent before G(true, transBean), and if t
     * fails, G is never sent.
     */
    public void startPrintJob(Context context, h_2 transBean) {
        if (printerService == null) {
            return;
        }
        try {
            printerService.t(true);
            printerService.G(true, transBean);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }
    public void printBitmap(Bitmap bitmap) {
        if (printerService == null) {
            return;
        }
        try {
            // The e_2 passed here has an empty a(boolean), so the isSuccess value it receives is
            // dropped and the caller learns nothing of the outcome.
            printerService.H(bitmap, new e_2() {
                @Override
                public void a(boolean isSuccess) throws RemoteException {}
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void sendRawData(byte[] data) {
        if (printerService == null) return;
        try {
            printerService.r(data, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Only prints the stack trace; changing it changes failure handling for the methods that call
     * it, but not for those that call printStackTrace directly.
     */
    private void handleRemoteException(RemoteException e) {
        e.printStackTrace();
    }

    public void printTitle() {
        if (printerService == null) {
            return;
        }
        try {
            printerService.l0("SUNMI", 16, true,new e_2() {
                @Override
                public void a(boolean isSuccess) throws RemoteException {}
            });
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void printTable() {
        if (printerService == null) {
            return;
        }
        try {
            // A fixed three-entry row whose middle text is null; the int array has one entry per
            // text entry.
            printerService.V(new String[]{"SUNMI", null, "SUNMI"},
                    new int[]{2, 1, 2}, new e_2() {
                        @Override
                        public void a(boolean isSuccess) throws RemoteException {}
                    });
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public void setFontStyle(int fontStyle) {
        if (printerService == null) return;
        try {
            printerService.o(fontStyle, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void setAlignment(int alignment) {
        if (printerService == null) return;
        try {
            printerService.A(alignment);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void cutPaper() {
        if (printerService == null) return;
        try {
            printerService.i0(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /**
     * Does nothing when no service is held or bound. If unbinding throws, printerService and status keep
     * their old values, since both are reset only after d(...) returns.
     */
    public void unbindService(Context context) {
        try {
            if (printerService != null || bound) {
                g_2.b().d(context, serviceCallback);
                bound = false;
                printerService = null;
                status = STATUS_DISCONNECTED;
            }
        } catch (InnerPrinterException e){
            e.printStackTrace();
        }
    }

    /**
     * On RemoteException it falls back to feedAndCut, which checks printerService again and sends
     * f(3, null); the first exception is not printed, and a second one goes to
     * handleRemoteException.
     */
    public void feedPaper() {
        if(printerService == null ){
            return;
        }
        try {
            printerService.n(null);
        } catch (RemoteException e){
            feedAndCut();
        }
    }

    /**
     * An empty string means either no service or a failed call, and callers cannot tell these
     * apart; getPaperWidth, getPrinterVersion and getPrinterSerialNo behave the same way.
     */
    public String getPrinterModel() {
        if (printerService == null) return "";
        try {
            return printerService.l();
        } catch (RemoteException e) {
            handleRemoteException(e);
            return "";
        }
    }

    public void printBarcode(h_2 transBean) {
        if (printerService == null) return;
        try {
            printerService.k(transBean);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void printQrCode(h_2 transBean) {
        if (printerService == null) return;
        try {
            printerService.y(transBean);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /** Prints data as a QR code of the given module size and error-correction level. */
    public void printQrCode(String data, int moduleSize, int errorLevel) {
        if (printerService == null) return;
        try {
            printerService.printQRCode(data, moduleSize, errorLevel, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    /** Ends a print job: feeds the printed paper out. */
    public void print() {
        // Sends the same n(null) as feedPaper, but on RemoteException it only logs instead of
        // falling back to feedAndCut.
        if (printerService == null) return;
        try {
            printerService.n(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public String getPaperWidth() {
        if (printerService == null) return "";
        try {
            // Only a result of exactly 1 gives "58mm"; any other value, for example 0 or 2, gives
            // "80mm".
            return printerService.d0() == 1 ? "58mm" : "80mm";
        } catch (RemoteException e) {
            handleRemoteException(e);
            return "";
        }
    }

    public String getPrinterVersion() {
        if (printerService == null) return "";
        try {
            return printerService.M();
        } catch (RemoteException e) {
            handleRemoteException(e);
            return "";
        }
    }

    public String getPrinterSerialNo() {
        if (printerService == null) return "";
        try {
            return printerService.e();
        } catch (RemoteException e) {
            handleRemoteException(e);
            return "";
        }
    }

    public void resetPrinter() {
        if (printerService == null) return;
        try {
            printerService.O(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void bindService(Context context) {
        try {
            // A true result only sets bound and leaves status alone until the callback runs; a
            // false result sets STATUS_IDLE; an InnerPrinterException changes neither.
            boolean flag = g_2.b().a(context, serviceCallback);
            if (flag) bound = true;
            if (!flag) status = STATUS_IDLE;
        } catch (InnerPrinterException e) {
            e.printStackTrace();
        }
    }

    public boolean isStatusNormal() {
        if (printerService == null) return false;
        try {
            // a0() is queried on every call and nothing is cached; a RemoteException counts as not
            // normal and is not logged.
            return printerService.a0() == 1;
        } catch (RemoteException e) {
            return false;
        }
    }

    public boolean isStatusError() {
        if (printerService == null) return false;
        try {
            // Only 2 counts as an error, so any a0() value other than 1 or 2 makes both
            // isStatusNormal and isStatusError return false.
            return printerService.a0() == 2;
        } catch (RemoteException e) {
            return false;
        }
    }

    public void printSelfTest() {
        if (printerService == null) return;
        try {
            printerService.J(null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void feedAndCut() {
        if (printerService == null) return;
        try {
            // Passes 3 to the same f(...) call that printTestPage calls with 1.
            printerService.f(3, null);
        } catch (RemoteException e) {
            handleRemoteException(e);
        }
    }

    public void printBarcodeWithText(String data, int textPosition, int textFont, int barcodeHeight, int barcodeWidth) {
        if (printerService == null) return;
        try {
            printerService.c0(data, textPosition, textFont, barcodeHeight, barcodeWidth, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printBitmapLayout(Bitmap bitmap, int layout) {
        if (printerService == null) return;
        try {
            // Layout 0 sends each bitmap followed by one text line; any other value adds an extra
            // "\n" before each text line. Both branches send the bitmap twice.
            if (layout == 0) {
                printerService.e0(bitmap, null);
                printerService.f0("横向排列\n", null);
                printerService.e0(bitmap, null);
                printerService.f0("横向排列\n", null);
            } else {
                printerService.e0(bitmap, null);
                printerService.f0("\n纵向排列\n", null);
                printerService.e0(bitmap, null);
                printerService.f0("\n纵向排列\n", null);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void printCopies(int copies) {
        if (printerService== null) return;
        try {
            // Each copy gets its own v() before the page, while j0() is sent once after all
            // copies: for copies = 2 the order is v, page, v, page, j0, and for copies <= 0 only
            // j0() is sent.
            for (int i = 0; i < copies; i++) {
                printerService.v();
                printTestPage();
            }
            printerService.j0();
        } catch (RemoteException e) {
            // A RemoteException in any copy ends the loop and skips j0().
            e.printStackTrace();
        }
    }

    public void printOnce() {
        if (printerService == null) return;
        try {
            // The same v, page, j0 sequence as printCopies(1).
            printerService.v();
            printTestPage();
            printerService.j0();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static AppServiceManager getInstance() {
        return INSTANCE;
    }

}
