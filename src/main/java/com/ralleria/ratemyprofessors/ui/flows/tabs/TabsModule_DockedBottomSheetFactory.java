/*
 * Hands out the DockedBottomSheet stored in TabsModule, rejecting null.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs;

import com.calnorix.widgets.behaviors.DockedBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsModule_DockedBottomSheetFactory implements Factory<DockedBottomSheet> {
  private final TabsModule module;

  public TabsModule_DockedBottomSheetFactory(TabsModule module) {
    this.module = module;
  }

  @Override
  public DockedBottomSheet get() {
    // Each get returns the same stored sheet, so all injections in the tabs screen share one
    // bottom sheet.
    return provideInstance(module);
  }

  public static DockedBottomSheet provideInstance(TabsModule module) {
    return proxyDockedBottomSheet(module);
  }

  public static TabsModule_DockedBottomSheetFactory create(TabsModule module) {
    return new TabsModule_DockedBottomSheetFactory(module);
  }

  public static DockedBottomSheet proxyDockedBottomSheet(TabsModule instance) {
    // A null sheet given to the module's constructor surfaces here as a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.dockedBottomSheet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
