/*
 * Links another project file to the current installer as a pre-install merge module, a
 * post-install merge module and a subinstaller placed under an install-directory ghost folder.
 * Each lookup walks a list of install pieces and their children, and matches entries whose
 * resource path and name equal the parent directory and file name of the project location. The add
 * methods (a, b, d) create an entry only when the lookup finds none and the project file exists.
 * The remove methods (f, g, h) detach the entry that is found, and i refreshes whatever is found.
 * The static c calls i on every DynamicMergeModule in an installer's suite objects.
 */
package com.zerog.ia.installer;

import com.zerog.ia.installer.actions.BuildTimeMergeModule;
import com.zerog.ia.installer.actions.Subinstaller;
import com.zerog.ia.installer.util.ZGPathManager;
import com.zerog.ia.installer.util.magicfolders.InstallDirMF;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.ZeroGb;
import unnamed.ZeroGe7;
import unnamed.ZeroGi5;
import unnamed.ZeroGjf;
import unnamed.ZeroGt;

public class DynamicMergeModule extends Project implements ResourceUser {

    /**
     * Cached Class object for this type, filled on first use by class$ and then reused by the
     * static initializer.
     */
    public static Class a;

    static {
        // Runs once when the class loads and passes the class, the string ZeroGt.a returns for the
        // visual-name key, and an icon image path to ZeroGe7.a.
        Class class0 = a == null ? (a = class$("com.zerog.ia.installer.DynamicMergeModule")) : a;
        ZeroGe7.a(class0, ZeroGt.a("Designer.DynamicMergeModule.VisualName"), "com/zerog/ia/designer/images/installSetIcon.png");
    }

    public String getVisualNameSelf() {
        // For example, if the key's text is "X" and getName() returns "Core", the result is "X:
        // Core".
        return new StringBuffer().append(ZeroGt.a("Designer.DynamicMergeModule.VisualName")).append(": ").append(getName()).toString();
    }

    public boolean isReadOnly() {
        // The location is passed through ZGPathManager substitution first, the same path that
        // getProjectFile uses, and the decision is left to ZeroGjf.
        return new ZeroGjf(ZGPathManager.a().getSubstitutedFilePath(getProjectLocation())).a();
    }

    public BuildTimeMergeModule getPreInstall() {
        // Searches nested children too, and returns the first match or null.
        Vector vector = getInstaller().getPreInstallActions();
        return findBuildTimeMergeModule(vector);
    }

    public BuildTimeMergeModule getPostInstall() {
        Vector vector = getInstaller().getPostInstallActions();
        return findBuildTimeMergeModule(vector);
    }

    public Subinstaller getInstall() {
        // Searches the visual tree rather than an action list, so a subinstaller that d placed
        // inside the install-directory ghost is found here.
        Vector vector = getInstaller().getVisualChildrenVector();
        return findSubinstaller(vector);
    }

    // Adds a pre-install merge module for this project if none exists yet.
    public void a(Installer installer) {
        // The lookup comes first, so a repeated call adds no duplicate, and the invalid-state
        // check, which logs, runs only when an entry is missing.
        if (getPreInstall() == null) {
            if (isInInvalidState()) {
                return;
            }
            File file = new File(getProjectLocation());
            BuildTimeMergeModule buildTimeMergeModule = new BuildTimeMergeModule();
            buildTimeMergeModule.setProject(this);
            buildTimeMergeModule.setInstaller(getInstaller());
            // The module is appended to the end of the pre-install list before a(true, installer)
            // is called on it, and the dirty flags are set last.
            getInstaller().getPreInstallActions().addElement(buildTimeMergeModule);
            buildTimeMergeModule.a(true, installer);
            getInstaller().setDirtyFlags();
        }
    }

    // Adds a post-install merge module for this project if none exists yet.
    public void b(Installer installer) {
        if (getPostInstall() == null) {
            if (isInInvalidState()) {
                return;
            }
            File file = new File(getProjectLocation());
            BuildTimeMergeModule buildTimeMergeModule = new BuildTimeMergeModule();
            buildTimeMergeModule.setProject(this);
            buildTimeMergeModule.setInstaller(getInstaller());
            // Same sequence as a, but the module goes into the post-install action list.
            getInstaller().getPostInstallActions().addElement(buildTimeMergeModule);
            buildTimeMergeModule.a(true, installer);
            getInstaller().setDirtyFlags();
        }
    }

    // Adds a subinstaller for this project under the install directory if none exists yet.
    public void d() {
        if (getInstall() == null) {
            if (isInInvalidState()) {
                return;
            }
            File file = new File(getProjectLocation());
            Subinstaller subinstaller = new Subinstaller();
            subinstaller.setProject(this);
            subinstaller.setInstaller(getInstaller());
            // These two values are exactly what findSubinstaller compares, so setting them from
            // the split location lets a later call to d recognise this entry and skip it.
            subinstaller.setResourcePath(file.getParent());
            subinstaller.setResourceName(file.getName());
            // Both run flags are cleared and no install-time subinstaller is used; f() is then
            // called on the configured subinstaller.
            subinstaller.setRunPostInstall(false);
            subinstaller.setRunPreInstall(false);
            subinstaller.setSourceSize(getProjectFile().length());
            subinstaller.setUsesInstallTimeSubInstaller(false);
            subinstaller.f();
            // The subinstaller is added to the ghost's children before its visual parent is set,
            // and only then is addToInstallTree called.
            findOrCreateInstallDirGhost().getVisualChildrenVector().addElement(subinstaller);
            subinstaller.setVisualParent(findOrCreateInstallDirGhost());
            subinstaller.addToInstallTree();
            getInstaller().setDirtyFlags();
        }
    }

    public void f() {
        InstallPiece installPiece = getPreInstall();
        if (installPiece != null) {
            // A module nested under a visual parent is removed from that parent; a top-level one
            // has no parent and is taken out of the pre-install list directly.
            if (installPiece.getVisualParent() != null) {
                installPiece.getVisualParent().removeVisualChild(installPiece);
            }
            else {
                getInstaller().getPreInstallActions().remove(installPiece);
            }
        }
    }

    public void g() {
        InstallPiece installPiece = getPostInstall();
        if (installPiece != null) {
            // Same removal rule as f, applied to the post-install list.
            if (installPiece.getVisualParent() != null) {
                installPiece.getVisualParent().removeVisualChild(installPiece);
            }
            else {
                getInstaller().getPostInstallActions().remove(installPiece);
            }
        }
    }

    public void h() {
        InstallPiece installPiece = getInstall();
        if (installPiece != null) {
            // Only the visual parent is used, which for entries created by d is the
            // install-directory ghost.
            installPiece.getVisualParent().removeVisualChild(installPiece);
        }
    }

    // Returns the top-level ghost directory for the install dir, creating one if missing.
    private InstallPiece findOrCreateInstallDirGhost() {
        GhostDirectory ghostDirectory = null;
        // Only top-level visual children are scanned, and the first GhostDirectory whose
        // destination folder is an InstallDirMF is returned.
        Enumeration enumeration = getInstaller().getVisualChildren();
        while (enumeration.hasMoreElements()) {
            Object nextElement = enumeration.nextElement();
            if (!(nextElement instanceof GhostDirectory)) {
                continue;
            }
            GhostDirectory ghostDirectory2 = (GhostDirectory)nextElement;
            if (!(ghostDirectory2.getDestinationFolder() instanceof InstallDirMF)) {
                continue;
            }
            return ghostDirectory2;
        }
        // When none is found, a new ghost directory is given destination folder 155 and added to
        // the installer's top-level children.
        ghostDirectory = new GhostDirectory();
        ghostDirectory.setDestinationFolder(155);
        getInstaller().addVisualChild(ghostDirectory);
        return ghostDirectory;
    }

    private Subinstaller findSubinstaller(Vector vector) {
        Subinstaller subinstaller = null;
        File file = new File(getProjectLocation());
        Enumeration elements = vector.elements();
        // Stops at the first match; a non-Subinstaller piece with children is searched
        // recursively, giving a depth-first result, and a null from that search lets the loop go
        // on.
        while (elements.hasMoreElements() && subinstaller == null) {
            InstallPiece installPiece = (InstallPiece)elements.nextElement();
            if (installPiece instanceof Subinstaller) {
                Subinstaller subinstaller2 = (Subinstaller)installPiece;
                // For a location "dir/sub/m.iap", only resourcePath "dir/sub" together with
                // resourceName "m.iap" matches.
                if (subinstaller2.getResourcePath().equals(file.getParent()) && subinstaller2.getResourceName().equals(file.getName())) {
                    subinstaller = subinstaller2;
                }
            }
            else if (installPiece.getVisualChildrenVector() != null) {
                subinstaller = findSubinstaller(installPiece.getVisualChildrenVector());
            }
        }
        return subinstaller;
    }

    private BuildTimeMergeModule findBuildTimeMergeModule(Vector vector) {
        BuildTimeMergeModule buildTimeMergeModule = null;
        File file = new File(getProjectLocation());
        Enumeration elements = vector.elements();
        while (elements.hasMoreElements() && buildTimeMergeModule == null) {
            InstallPiece installPiece = (InstallPiece)elements.nextElement();
            if (installPiece instanceof BuildTimeMergeModule) {
                BuildTimeMergeModule buildTimeMergeModule2 = (BuildTimeMergeModule)installPiece;
                // Uses the same depth-first rule as findSubinstaller, comparing h() against the
                // parent directory and g() against the file name.
                if (buildTimeMergeModule2.h().equals(file.getParent()) && buildTimeMergeModule2.g().equals(file.getName())) {
                    buildTimeMergeModule = buildTimeMergeModule2;
                }
            }
            else if (installPiece.getVisualChildrenVector() != null) {
                buildTimeMergeModule = findBuildTimeMergeModule(installPiece.getVisualChildrenVector());
            }
        }
        return buildTimeMergeModule;
    }

    // Refreshes the merge modules and subinstaller from the referenced project.
    public void i() {
        BuildTimeMergeModule preInstall = getPreInstall();
        BuildTimeMergeModule postInstall = getPostInstall();
        // The referenced project is loaded only when at least one merge module exists; if
        // ZeroGi5.a returns null, neither module is refreshed, but the subinstaller still is.
        if (preInstall != null || postInstall != null) {
            Installer installer = ZeroGi5.a(getProjectFile());
            if (installer != null) {
                if (preInstall != null) {
                    preInstall.a(installer);
                }
                if (postInstall != null) {
                    postInstall.a(installer);
                }
            }
        }
        Subinstaller install = getInstall();
        if (install != null) {
            install.f();
        }
    }

    public static void c(Installer installer) {
        // Suite objects of other types are ignored.
        Vector suiteObjects = installer.getSuiteObjects();
        Enumeration elements = suiteObjects.elements();
        while (elements.hasMoreElements()) {
            Object nextElement = elements.nextElement();
            if (nextElement instanceof DynamicMergeModule) {
                ((DynamicMergeModule)nextElement).i();
            }
        }
    }

    public boolean isInInvalidState() {
        boolean b = false;
        // Checks the substituted path; a missing file is logged with that path and reported as
        // true, and no exception is thrown.
        if (!getProjectFile().exists()) {
            b = true;
            ZeroGb.g(new StringBuffer().append("DMM is invalid, file not found: ").append(getProjectFile().getPath()).toString());
        }
        return b;
    }

    public String getResourceName() {
        // Taken from the raw, unsubstituted location, matching what the lookups compare against.
        return new File(getProjectLocation()).getName();
    }

    public String getResourcePath() {
        return new File(getProjectLocation()).getParent();
    }

    public void setResourceName(String s) {
        // Keeps the directory and replaces the name, so "dir/old.iap" with "new.iap" becomes "dir"
        // + separator + "new.iap".
        setProjectLocation(new StringBuffer().append(new File(getProjectLocation()).getParent()).append(File.separator).append(s).toString());
    }

    public void setResourcePath(String s) {
        // Keeps the file name and replaces the directory before it.
        setProjectLocation(new StringBuffer().append(s).append(File.separator).append(new File(getProjectLocation()).getName()).toString());
    }

    public File getProjectFile() {
        return new File(ZGPathManager.a().getSubstitutedFilePath(getProjectLocation()));
    }

    public static Class class$(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // A missing class is rethrown as NoClassDefFoundError carrying the same message.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
