/*
 * Reacts to boot-completed, time-set and time-zone-changed broadcasts by launching a BootJob on
 * the IO scope with a repository, a permission checker and the goAsync result. A null action or
 * any other action does nothing.
 */
package dev.calriren.dosely.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dev.calriren.dosely.data.AppDatabase;

import unnamed.AlarmRepository;
import unnamed.BootJob;
import unnamed.Coroutines;
import unnamed.IoContext;
import unnamed.PermissionChecker;
import unnamed.Scopes;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // The hash comparison only picks a candidate. Each branch then confirms with equals
            // against one action string before falling through to the shared launch code.
            int hashCode = action.hashCode();
            if (hashCode != 502473491) {
                if (hashCode != 505380757) {
                    if (hashCode != 798292259) {
                        return;
                    }
                    if (!action.equals("android.intent.action.BOOT_COMPLETED")) {
                        return;
                    }
                }
                else if (!action.equals("android.intent.action.TIME_SET")) {
                    return;
                }
            }
            else if (!action.equals("android.intent.action.TIMEZONE_CHANGED")) {
                return;
            }
            // goAsync keeps the broadcast pending after onReceive returns, until finish is called
            // on the result handed to the job.
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            AlarmRepository repository = new AlarmRepository(AppDatabase.instanceCache.get(context));
            PermissionChecker permissionChecker = new PermissionChecker(context);
            Coroutines.launch(Scopes.scopeFor(IoContext.IO), null, new BootJob(repository, pendingResult, permissionChecker, null, 2), 3);
        }
    }
}
