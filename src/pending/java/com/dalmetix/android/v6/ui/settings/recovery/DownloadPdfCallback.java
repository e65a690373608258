/*
 * Callback that, when invoked, passes the fragment's view lifecycle scope and a new
 * RecoveryCodeFragment$DownloadPdf$1$1$1, built from the fragment and the stored RecoveryCodeData,
 * to un0.V, then returns Unit.
 */
package com.dalmetix.android.v6.ui.settings.recovery;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;
import unnamed.Intrinsics;
import unnamed.RecoveryCodeData;
import kotlin.Unit;
import unnamed.un0;

public final class DownloadPdfCallback implements Function0 {
    public final RecoveryCodeFragment fragment;
    public final RecoveryCodeData pdfFile;

    public DownloadPdfCallback(RecoveryCodeFragment fragment, RecoveryCodeData pdfFile) {
        this.fragment = fragment;
        this.pdfFile = pdfFile;
    }

    @Override
    public final Object invoke() {
        RecoveryCodeFragment fragment = this.fragment;
        // getViewLifecycleOwner throws while the fragment has no view, so invoke must run only
        // while that view exists.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.n(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        un0.V(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new RecoveryCodeFragment$DownloadPdf$1$1$1(fragment, this.pdfFile, null), 3);
        return Unit.a;
    }
}
