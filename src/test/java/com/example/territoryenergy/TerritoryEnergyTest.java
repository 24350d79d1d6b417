/*
 * Exercises the mod end to end: each test feeds console lines, then checks the printed text, the
 * claim data and the core block entity. JUnit gives every test a fresh folder, and start builds a
 * Console over it with the teams and alice's core before the body runs. run captures what the
 * lines print, and sendRadius posts radius packets straight through the channel so that
 * non-members and out-of-range values can be tried.
 */
package com.example.territoryenergy;

import static org.junit.jupiter.api.Assertions.*;

import com.example.territoryenergy.CoreBlock.CoreBlockEntity;
import com.example.territoryenergy.CoreBlock.CoreMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.Console;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod through the stand-in host's console: alice (red) holds a core at 8 64 8, bob is blue. */
class TerritoryEnergyTest {
    static final String CORE = "territoryenergy:core_block";
    static final BlockPos CORE_POS = new BlockPos(8, 64, 8);

    @TempDir
    Path world;
    Console console;

    @BeforeEach
    void start() throws Exception {
        // The level is new for each test, but the mod loads only once per process, so registries
        // and subscribers carry over between tests.
        console = new Console(world);
        run("team alice red", "team bob blue", "place alice 8 64 8 " + CORE);
    }

    String run(String... lines) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        for (String line : lines) console.run(line);
        // Console.run catches each command's exception, so a failing line does not skip this
        // restore.
        System.setOut(stdout);
        return out.toString();
    }

    ClaimSavedData claims() {
        return ClaimSavedData.get(console.level);
    }

    int claimCount() {
        // The tests expect one entry per claimed chunk: radius 1 gives 3x3 = 9 entries and radius
        // 2 gives 5x5 = 25.
        return claims().m_7176_(new CompoundTag()).m_128437_("claims", 10).size();
    }

    void sendRadius(String player, int radius) {
        // This is the same step the press command takes before a button runs.
        Minecraft.m_91087_().f_91074_ = console.level.players.get(player);
        ModNetworking.CHANNEL.sendToServer(new RadiusChangePacket(CORE_POS, radius));
    }

    @Test
    void loadingRegistersBlockItemBlockEntityMenuAndScreen() {
        assertSame(ModBlocks.CORE_BLOCK.get(), ForgeRegistries.BLOCKS.entries.get(CORE));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.entries.get(CORE));
        assertSame(ModBlockEntities.CORE_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.entries.get("territoryenergy:core_be"));
        assertSame(ModMenus.CORE_MENU.get(), ForgeRegistries.MENU_TYPES.entries.get("territoryenergy:core_menu"));
        assertNotNull(MenuScreens.SCREENS.get(ModMenus.CORE_MENU.get()));
    }

    @Test
    void creativeTabShowsTheCore() {
        assertTrue(run("tab").contains("TerritoryEnergy icon " + CORE + " items [" + CORE + "]"));
    }

    @Test
    void placingACoreClaimsTheChunk() {
        assertEquals("red", claims().getOwner(new ChunkPos(0, 0)));
        assertEquals(CORE_POS, claims().getTeamCore("red"));
    }

    @Test
    void placingACoreIsRefusedWithoutTeamForASecondCoreAndInAnotherTeamsChunk() {
        // The three places are refused for having no team, for a second red core, and for chunk
        // (0, 0), which holds red's core, since 9 >> 4 = 0.
        String out = run("place carl 40 64 40 " + CORE, "place alice 40 64 40 " + CORE, "place bob 9 64 9 " + CORE);
        assertTrue(out.contains("[carl] You need to be in a team to place a core"));
        assertTrue(out.contains("[alice] Your team already has a core claim"));
        assertTrue(out.contains("[bob] This chunk has already been claimed"));
        assertEquals("minecraft:air\nminecraft:air\n", run("block 40 64 40", "block 9 64 9"));
    }

    @Test
    void coreIsNeverBroken() {
        assertTrue(run("break alice 8 64 8", "block 8 64 8").contains("break refused\n" + CORE));
    }

    @Test
    void poweredCoreStopsOutsidersBreaking() {
        run("place alice 1 64 1 minecraft:stone", "place alice 2 64 2 minecraft:stone", "energy 8 64 8 40");
        // 40 FE pays for two 20 FE ticks, so before any tick the core is powered, and alice may
        // still break her own stone.
        assertEquals("break refused\nbreak refused\nbroke minecraft:stone\n", run("break bob 1 64 1", "break carl 1 64 1", "break alice 2 64 2"));
        // After two ticks the store is empty, and bob's break goes through.
        assertTrue(run("tick 2", "break bob 1 64 1").contains("broke minecraft:stone"));
    }

    @Test
    void onlyTheOwningTeamOpensTheCore() {
        assertTrue(run("use alice 8 64 8").contains("screen Core Control"));
        // A non-member gets the refusal message and CONSUME, and no screen is printed.
        assertEquals("[bob] This core doesn't belong to you!\nuse: CONSUME\n", run("use bob 8 64 8"));
    }

    @Test
    void panelShowsTheCoreState() {
        String out = run("energy 8 64 8 5000", "use alice 8 64 8");
        // Radius 1 costs 20 FE per tick.
        for (String line : new String[] {"Radius: 1", "Energy: 5000 / 1000000", "Cost/t: 20", "Powered: YES", "Team: red"}) {
            assertTrue(out.contains(line), line);
        }
    }

    @Test
    void radiusButtonsReclaimTheSquareForMembersOnly() {
        assertTrue(run("use alice 8 64 8", "press alice +").contains("Radius: 2"));
        assertEquals(25, claimCount());
        sendRadius("bob", 5);
        assertEquals(25, claimCount());
        // 100 is held to 32.
        sendRadius("alice", 100);
        assertEquals(32, ((CoreBlockEntity) console.level.m_7702_(CORE_POS)).getRadius());
        // This ends at 9 claims, so the radius stays at least 1.
        sendRadius("alice", 0);
        assertEquals(9, claimCount());
    }

    @Test
    void radiusButtonsSendNothingAtTheLimits() {
        // Each press at a limit, - at radius 1 and + at 32, follows a save and must leave m_77764_
        // false.
        run("use alice 8 64 8", "save", "press alice -");
        assertFalse(claims().m_77764_());
        sendRadius("alice", 32);
        run("save", "press alice +");
        assertFalse(claims().m_77764_());
    }

    @Test
    void raisingTheRadiusLeavesAnotherTeamsChunks() {
        // bob's core lies in chunk (2, 0), since 40 >> 4 = 2. That chunk is inside alice's radius
        // 2 square, yet it must stay blue.
        run("place bob 40 64 8 " + CORE, "use alice 8 64 8", "press alice +");
        assertEquals("blue", claims().getOwner(new ChunkPos(2, 0)));
        assertTrue(run("use bob 40 64 8").contains("screen Core Control"));
    }

    @Test
    void coreTakesAndBurnsEnergy() {
        // 30 - 20 leaves 10, and the second tick is expected to take nothing, because it can't be
        // paid in full.
        assertTrue(run("energy 8 64 8 30", "tick 2", "block 8 64 8").contains("Energy=10"));
        // A single insertion is capped at 50000 FE.
        assertTrue(run("energy 8 64 8 60000").contains("took 50000 FE"));
        // 50010 - 20 = 49990 at radius 1; radius 2 then costs 27, so 49990 - 27 = 49963.
        assertTrue(run("tick", "use alice 8 64 8", "press alice +", "tick", "block 8 64 8").contains("Energy=49963"));
    }

    @Test
    void outsidersInPoweredTerritoryGetMiningFatigue() {
        run("energy 8 64 8 40", "tp bob 8 64 8", "tp alice 8 64 8", "tick");
        // Only the outsider is affected; alice, a member, gets nothing.
        assertEquals("bob effects [mining_fatigue II 40]\nalice effects []\n", run("effects bob", "effects alice"));
        assertTrue(run("tp carl 8 64 8", "tick", "effects carl").contains("carl effects []"));
    }

    @Test
    void explodedCoreDropsItsTeamsClaims() {
        // The blast removes the core, and all 25 claims of red's radius 2 square go with it.
        run("use alice 8 64 8", "press alice +", "explode 8 64 8 2");
        assertEquals(0, claimCount());
    }

    @Test
    void claimsCoresRadiusAndEnergyComeBackAfterSaveAndLoad() throws Exception {
        run("energy 8 64 8 5000", "use alice 8 64 8", "press alice +", "save");
        // A second Console over the same folder reads back what save wrote.
        console = new Console(world);
        assertTrue(run("block 8 64 8").contains("{Energy=5000, Radius=2}"));
        assertEquals(25, claimCount());
        assertEquals(CORE_POS, claims().getTeamCore("red"));
        CoreBlockEntity core = (CoreBlockEntity) console.level.m_7702_(CORE_POS);
        // The core's update packet must also carry the reloaded Radius and Energy.
        CompoundTag sent = ((ClientboundBlockEntityDataPacket) core.m_58483_()).m_131708_();
        assertEquals(2, sent.m_128451_("Radius"));
        assertEquals(5000, sent.m_128451_("Energy"));
    }

    @Test
    void clientMenuNeedsACoreAtThePosition() {
        FriendlyByteBuf buf = new FriendlyByteBuf().m_130064_(new BlockPos(0, 0, 0));
        // No core stands at 0 0 0, so the client menu refuses that position.
        assertThrows(IllegalStateException.class, () -> new CoreMenu(1, console.level.players.get("alice").m_150109_(), buf));
    }
}
