/*
 * Gives the function type from Controller to RouterTransaction its own name, so these factories
 * can be passed around and injected as one type.
 */
package com.calnorix.conductor;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import rx.functions.Func1;

public interface TransactionFactory extends Func1<Controller, RouterTransaction> {
}
