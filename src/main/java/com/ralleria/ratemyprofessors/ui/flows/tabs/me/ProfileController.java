/*
 * Runs the profile tab screen within Conductor navigation. It binds the profile layout, builds a
 * ProfilePresenter over itself, and then carries out the presenter's calls through the ProfileView
 * methods. The presenter subscribes to the click streams this controller exposes. It answers with
 * setters for school, graduation year, username and departments, or with display calls that open
 * other pages. The school and department editing pages are pushed on the parent controller's
 * router, and their listener callbacks return here to pop that router to its root. inject() must
 * run before the presenter is used, because it both fills the injected fields and creates the
 * presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.me;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.calnorix.conductor.MoveChangeHandlerCompat;
import com.calnorix.conductor.Tab;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.components.ProfileHeaderView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionView;
import com.ralleria.ratemyprofessors.ui.components.departments.DepartmentSelectionViewModel;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.ChangePasswordController;
import com.ralleria.ratemyprofessors.ui.pages.ProfessorsForDepartmentController;
import com.ralleria.ratemyprofessors.ui.pages.SelectGraduationYearController;
import com.ralleria.ratemyprofessors.ui.pages.SelectSchoolController;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;

import timber.log.Timber;

public class ProfileController
    extends BaseController<ProfilePresenter>
    implements Page,
               SelectSchoolController.Listener,
               ProfileAllDepartmentsController.Listener,
               Tab,
               ProfileView
{
    /**
     * Expanded on every attach and collapsed just before an editing page is pushed by
     * displaySharedElementController.
     */
    @Inject AppBarLayout appBarLayout;
    /**
     * Called with the parent controller and a new page. It is used only by displayProfessorsFor,
     * whose page is not pushed on the parent router here.
     */
    @Inject Action2<Controller, Controller> displayController;
    @Inject DisplayOverlay displayOverlay;

    /**
     * Scrolled back to the top when the tab is chosen again. It is null once the bindings are
     * cleared, hence the check in onTabReSelected.
     */
    @BindView(R.id.profileContentContainer) NestedScrollView scrollView;

    @BindView(R.id.schoolHeaderView) ProfileHeaderView schoolHeaderView;
    @BindView(R.id.schoolNameTextView) TextView schoolNameTextView;

    @BindView(R.id.graduationYearHeaderView) ProfileHeaderView gradYearHeaderView;
    @BindView(R.id.graduationYearTextView) TextView gradYearTextView;

    @BindView(R.id.departmentsHeaderView) ProfileHeaderView depsHeaderView;
    @BindView(R.id.departmentSelectionView) DepartmentSelectionView departmentSelectionView;

    @BindView(R.id.usernameTextView) TextView usernameTextView;

    @BindView(R.id.changePasswordButton) View changePasswordButton;
    @BindView(R.id.logoutButton) TextView logoutButton;

    public ProfileController()
    {
    }

    @Override public void inject()
    {
        // The same component fills the @Inject fields and serves as the presenter's Injector, so
        // it must satisfy both roles.
        TabsComp comp = Deps.with(this, TabsComp.class);
        comp.inject(this);
        // The presenter receives whatever AnalyticsProfileView.wrap returns for this controller,
        // which is not necessarily the controller itself.
        ProfilePresenter presenter = new ProfilePresenter(
            AnalyticsProfileView.wrap(this),
            comp
        );
        setPresenter(presenter);
    }

    @Override public void onViewsBound()
    {
        super.onViewsBound();
        Timber.d("onViewsBound() called");
    }

    @Override protected void onAttach(@NonNull View view)
    {
        super.onAttach(view);
        // Reopens the app bar that displaySharedElementController collapsed before pushing an
        // editing page.
        appBarLayout.setExpanded(true);
    }

    @Override public int getLayoutRes()
    {
        return R.layout.controller_profile;
    }

    @Override public CharSequence getTitle(Context context)
    {
        return context.getString(R.string.profile);
    }

    /**
     * Called back by SelectSchoolController. A new school leads straight into picking departments,
     * pushed on top of the school picker. With the same school, the parent router is popped to its
     * root, which closes the picker.
     */
    @Override public void onSchoolSelected(boolean isNewSchool)
    {
        Timber.d("onSchoolSelected: isNewSchool = %b", isNewSchool);
        if (isNewSchool)
        {
            displayEditDepartments();
        } else
        {
            popToParentRoot();
        }
    }

    /**
     * Called back by ProfileAllDepartmentsController. Popping to root closes the departments page
     * and, after a new school, also the school picker beneath it.
     */
    @Override public void onDepartmentsSelected()
    {
        popToParentRoot();
    }

    /**
     * Without a parent there is no router to pop, so the case is logged instead of thrown.
     */
    private void popToParentRoot()
    {
        Controller parent = getParentController();
        if (parent != null)
        {
            parent.getRouter().popToRoot();
        } else
        {
            logNoParent();
        }
    }

    @Override public void onTabReSelected()
    {
        Timber.d("onTabReSelected() called");
        if (scrollView != null)
        {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * The exception is built only to give Timber a stack trace and is never thrown.
     */
    private void logNoParent()
    {
        Exception e = new IllegalStateException("parent == null");
        Timber.e(e, e.getMessage());
    }

    @Override public void showTitle()
    {
    }

    @Override public void showChangePasswordButton(boolean show)
    {
        // View.GONE is passed as the hidden state. The presenter asks for the button only for
        // email registrations.
        Views.visible(changePasswordButton, show, View.GONE);
    }

    @Override public void displayEditSchool()
    {
        displaySharedElementController(
            SelectSchoolController.with(this)
        );
    }

    /**
     * The variable named router holds the professors page itself. It is handed to
     * displayController together with the parent controller, which may be null.
     */
    @Override public void displayProfessorsFor(Department department, School school)
    {
        Controller router = ProfessorsForDepartmentController.with(school, department);
        Controller parentController = getParentController();
        displayController.call(parentController, router);
    }

    @Override public void displayEditGraduationYear()
    {
        // Graduation year and password changes open as overlays hosted by this controller, not as
        // pages pushed on a router.
        Controller controller = new SelectGraduationYearController();
        displayOverlay.call(this, controller);
    }

    @Override public void displayEditDepartments()
    {
        displaySharedElementController(
            ProfileAllDepartmentsController.with(this)
        );
    }

    @Override public void displayChangePassword()
    {
        Timber.d("displayChangePassword() called");
        Controller controller = new ChangePasswordController();
        displayOverlay.call(this, controller);
    }

    /**
     * Pushes onto the parent's router, with a move transition on push and a fade on pop. The app
     * bar is collapsed first and expanded again in onAttach.
     */
    private void displaySharedElementController(Controller controller)
    {
        Controller parent = getParentController();
        if (parent != null)
        {
            appBarLayout.setExpanded(false);
            parent.getRouter().pushController(
                RouterTransaction.with(controller)
                                 .pushChangeHandler(new MoveChangeHandlerCompat())
                                 .popChangeHandler(new FadeChangeHandler())
            );
        } else
        {
            logNoParent();
        }
    }

    @Override public void setSchoolName(String name)
    {
        schoolNameTextView.setText(name);
    }

    @Override public void setGraduationYear(String gradYear)
    {
        gradYearTextView.setText(gradYear);
    }

    @Override public void setUsername(String username)
    {
        usernameTextView.setText(username);
    }

    @Override public void setDepartmentSelectionViewModel(DepartmentSelectionViewModel model)
    {
        departmentSelectionView.bindTo(model);
    }

    @Override public Observable<Object> getEditSchoolEvents()
    {
        // Each event stream here maps clicks through None.INSTANCE into the Object-typed events
        // the presenter expects. Only the occurrence of a click matters, not its value.
        return schoolHeaderView.editClicks().map(None.INSTANCE);
    }

    @Override public Observable<Object> getEditGraduationYearEvents()
    {
        return gradYearHeaderView.editClicks().map(None.INSTANCE);
    }

    @Override public Observable<Object> getEditDepartmentsEvents()
    {
        return depsHeaderView.editClicks().map(None.INSTANCE);
    }

    @Override public Observable<Object> getChangePasswordEvents()
    {
        return RxView.throttledClicks(changePasswordButton)
                     .map(None.INSTANCE);
    }

    @Override public Observable<Object> getLogoutEvents()
    {
        return RxView.throttledClicks(logoutButton).map(None.INSTANCE);
    }
}
