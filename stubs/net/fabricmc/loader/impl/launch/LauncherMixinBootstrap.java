// Stand-in for Fabric Loader's Mixin service bootstrap: names the launcher's Mixin service.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class LauncherMixinBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "AmbienceLauncher";
    }

    @Override
    public String getServiceClassName() {
        return LauncherMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
