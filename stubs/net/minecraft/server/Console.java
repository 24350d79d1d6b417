// Host stand-in: Minecraft 1.20.1 / Forge 47. The console loads the mod and plays the game's part.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Console {
    /** What level.dat holds: each block's id, each block entity's tag, each SavedData's tag. */
    private record Saved(Map<BlockPos, String> blocks, Map<BlockPos, CompoundTag> tags, CompoundTag data) implements Serializable {}

    private static boolean modLoaded;
    private final Path saveFile;
    public final ServerLevel level;
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    /** Loads the mod (once per process), then the world saved in the folder, if any. */
    public Console(Path worldFolder) throws Exception {
        loadMod();
        saveFile = worldFolder.resolve("level.dat");
        Saved saved = new Saved(Map.of(), Map.of(), new CompoundTag());
        if (Files.exists(saveFile)) {
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(saveFile))) {
                saved = (Saved) in.readObject();
            }
        }
        level = new ServerLevel(saved.data);
        for (var block : saved.blocks.entrySet()) {
            setBlock(block.getKey(), ForgeRegistries.BLOCKS.entries.get(block.getValue()).m_49966_(), saved.tags.get(block.getKey()));
        }
    }

    /** The @Mod class named in mods.toml is built, subscribers registered, then registries and client setup run. */
    private static synchronized void loadMod() throws Exception {
        if (modLoaded) return;
        modLoaded = true;
        URL toml = Console.class.getClassLoader().getResource("META-INF/mods.toml");
        // Only the first modId is read, so only one mod is built here; Forge loads each mod the
        // file lists.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Console.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id.group(1))) c.getConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(id.group(1))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        ForgeRegistries.BLOCKS.entries.put("minecraft:stone", new Block(BlockBehaviour.Properties.m_284310_()));
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Client setup is posted every time here; Forge posts it only on a physical client.
        modBus.post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(Path.of(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            console.run(line);
        }
        console.run("save");
    }

    /** Runs one command; a line it can't carry out prints an error. */
    public void run(String line) {
        try {
            command(line.trim().split("\\s+"));
        } catch (Exception e) {
            System.out.println("error: " + (e instanceof IndexOutOfBoundsException ? "too few arguments" : e));
        }
    }

    private void command(String[] a) throws Exception {
        switch (a[0]) {
            case "" -> {}
            case "team" -> {
                player(a[1]).team = teams.computeIfAbsent(a[2], PlayerTeam::new);
                System.out.println(a[1] + " joined team " + a[2]);
            }
            case "tp" -> {
                player(a[1]).position = pos(a, 2);
                System.out.println(a[1] + " at " + pos(a, 2));
            }
            case "place" -> {
                BlockState state = ForgeRegistries.BLOCKS.entries.get(a[5]).m_49966_();
                // The event is posted before the block is set, and a refusal just skips setting
                // it. Forge instead posts it after placing and puts the old blocks back on a
                // cancel.
                boolean refused = MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos(a, 2), state, player(a[1])));
                if (!refused) setBlock(pos(a, 2), state, null);
                System.out.println(refused ? "place refused" : "placed " + a[5]);
            }
            case "break" -> {
                BlockState state = state(pos(a, 2));
                boolean refused = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos(a, 2), state, player(a[1])));
                if (!refused) removeBlock(pos(a, 2));
                System.out.println(refused ? "break refused" : "broke " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
            }
            case "use" -> {
                BlockState state = state(pos(a, 2));
                System.out.println("use: " + state.m_60734_().m_6227_(state, level, pos(a, 2), player(a[1]),
                        InteractionHand.MAIN_HAND, new BlockHitResult()));
            }
            case "press" -> {
                ServerPlayer player = player(a[1]);
                if (player.screen == null) throw new IllegalStateException(a[1] + " has no screen open");
                Button button = player.screen.buttons.stream().filter(b -> b.label().getString().equals(a[2]))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("no button " + a[2]));
                Minecraft.m_91087_().f_91074_ = player;
                button.onPress().onPress(button);
                player.screen.render();
            }
            case "energy" -> {
                BlockEntity be = level.m_7702_(pos(a, 1));
                IEnergyStorage storage = be == null ? null : be.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElse(null);
                if (storage == null) throw new IllegalStateException("no energy storage there");
                System.out.println("took " + storage.receiveEnergy(Integer.parseInt(a[4]), false) + " FE");
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "explode" -> {
                BlockPos c = pos(a, 1);
                int r = Integer.parseInt(a[4]);
                // Every block within r of the centre is hit, whereas Minecraft's explosions cast
                // rays and weigh each block's resistance.
                List<BlockPos> hit = level.blocks.keySet().stream().filter(p -> (p.x() - c.x()) * (p.x() - c.x())
                        + (p.y() - c.y()) * (p.y() - c.y()) + (p.z() - c.z()) * (p.z() - c.z()) <= r * r).toList();
                MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, hit));
                hit.forEach(this::removeBlock);
                System.out.println("exploded " + hit.size() + " blocks");
            }
            case "effects" -> System.out.println(a[1] + " effects " + player(a[1]).effects.values());
            case "block" -> {
                BlockState state = level.m_8055_(pos(a, 1));
                BlockEntity be = level.m_7702_(pos(a, 1));
                System.out.println(ForgeRegistries.BLOCKS.getKey(state == null ? null : state.m_60734_()) + (be == null ? "" : " " + be.m_187482_()));
            }
            case "data" -> level.m_8895_().cache.forEach((name, d) -> System.out.println(name + " " + d.m_7176_(new CompoundTag())));
            case "tab" -> Registries.f_279569_.entries.values().forEach(tab -> System.out.println(
                    tab.title().getString() + " icon " + tab.icon().get() + " items " + tab.items()));
            case "save" -> save();
            default -> throw new IllegalArgumentException("unknown command " + a[0]);
        }
    }

    private ServerPlayer player(String name) {
        return level.players.computeIfAbsent(name, n -> new ServerPlayer(n, level));
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private BlockState state(BlockPos pos) {
        if (level.m_8055_(pos) == null) throw new IllegalArgumentException("no block at " + pos);
        return level.m_8055_(pos);
    }

    /** Sets the block and makes its block entity, loaded from the tag when one is given. */
    private void setBlock(BlockPos pos, BlockState state, CompoundTag tag) {
        level.blocks.put(pos, state);
        if (!(state.m_60734_() instanceof EntityBlock block)) return;
        BlockEntity be = block.m_142194_(pos, state);
        be.m_142339_(level);
        if (tag != null) be.m_142466_(tag);
        level.blockEntities.put(pos, be);
        be.onLoad();
    }

    private void removeBlock(BlockPos pos) {
        level.blocks.remove(pos);
        BlockEntity be = level.blockEntities.remove(pos);
        if (be != null) be.invalidateCaps();
    }

    /** Each tick: every block entity's ticker, then each player's START event, effects, END event. */
    @SuppressWarnings("unchecked")
    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            for (BlockEntity be : List.copyOf(level.blockEntities.values())) {
                BlockState state = be.m_58900_();
                BlockEntityTicker<BlockEntity> ticker = ((EntityBlock) state.m_60734_())
                        .m_142354_(level, state, (BlockEntityType<BlockEntity>) be.m_58903_());
                if (ticker != null) ticker.tick(level, be.m_58899_(), state, be);
            }
            for (ServerPlayer player : level.players.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                player.tickEffects();
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
        }
        System.out.println("ticked " + n);
    }

    private void save() throws Exception {
        level.m_8895_().save();
        Map<BlockPos, String> blocks = new HashMap<>();
        Map<BlockPos, CompoundTag> tags = new HashMap<>();
        level.blocks.forEach((pos, state) -> blocks.put(pos, ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
        level.blockEntities.forEach((pos, be) -> tags.put(pos, be.m_187482_()));
        Files.createDirectories(saveFile.getParent());
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(saveFile))) {
            // Blocks, block entity tags and saved data all go into one Java-serialized file here,
            // whereas Minecraft writes NBT to level.dat, region files and data files.
            out.writeObject(new Saved(blocks, tags, level.m_8895_().saved));
        }
        System.out.println("saved");
    }
}
