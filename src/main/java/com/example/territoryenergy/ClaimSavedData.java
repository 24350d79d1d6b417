/*
 * Keeps territory data that is saved with the level: one map from chunk to owning team name, and
 * one from team name to its core position. Each mutator calls m_77762_() after a real change, so
 * calls that remove nothing leave the data unmarked. m_7176_ and load turn both maps into NBT
 * lists under "claims" and "cores" and back. get() returns the level's instance stored under the
 * "territory_claims" name.
 */
package com.example.territoryenergy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class ClaimSavedData extends SavedData {
    /**
     * A chunk has at most one owner, but a team may own many chunks, so lookups by team must scan
     * the values.
     */
    private final Map<ChunkPos, String> claims = new HashMap<>();
    /**
     * One core position per team, and a later setTeamCore replaces the earlier one.
     */
    private final  Map<String, BlockPos> teamCores = new HashMap<>();

    public void setTeamCore(String team, BlockPos pos) {
        teamCores.put(team, pos.m_7949_());
        m_77762_();
    }

    public BlockPos getTeamCore(String team) {
        return teamCores.get(team);
    }

    public void removeTeamCore(String team) {
        if(teamCores.remove(team) != null) m_77762_();
    }

    public static ClaimSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(ClaimSavedData::load, ClaimSavedData::new, "territory_claims");
    }

    public void removeClaim(ChunkPos pos) {
        if(claims.remove(pos) != null) m_77762_();
    }

    public void removeAllClaimsForTeam(String teamName) {
        // removeIf returns true only if at least one entry was removed, so an unknown team causes
        // no m_77762_() call.
        boolean changed = claims.entrySet().removeIf(e -> e.getValue().equals(teamName));
        if(changed) m_77762_();
    }

    public boolean hasAnyClaimForTeam(String teamName) {
        // Linear scan over every claim.
        return claims.containsValue(teamName);
    }

    /**
     * Unlike addClaim, this never overwrites an existing owner, and it returns whether the chunk
     * was newly claimed.
     */
    public boolean tryAddClaim(ChunkPos pos, String teamName) {
        if(claims.containsKey(pos)) return false;
        claims.put(pos, teamName);
        m_77762_();
        return true;
    }

    public boolean isClaimedByOtherTeam(ChunkPos pos, String team) {
        String owner = claims.get(pos);
        return owner != null && !owner.equals(team);
    }

    public void addClaim(ChunkPos pos, String teamName) {
        // Overwrites any existing owner without checking.
        claims.put(pos, teamName);
        m_77762_();
    }

    public boolean isClaimed(ChunkPos pos) {
        return claims.containsKey(pos);
    }

    public String getOwner(ChunkPos pos) {
        return claims.get(pos);
    }

    /**
     * Each claim becomes a compound with int x, int z and string team, for example chunk (3, -2)
     * owned by "red" becomes {x:3, z:-2, team:"red"}, and each core becomes a compound with team
     * and int x, y, z.
     */
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (var entry : claims.entrySet()) {
            CompoundTag claimTag = new CompoundTag();
            claimTag.m_128405_("x", entry.getKey().f_45578_);
            claimTag.m_128405_("z", entry.getKey().f_45579_);
            claimTag.m_128359_("team", entry.getValue());
            list.add(claimTag);
        }
        tag.m_128365_("claims", list);

        ListTag coresList = new ListTag();
        for(Map.Entry<String, BlockPos> e : teamCores.entrySet()) {
            CompoundTag c = new CompoundTag();
            c.m_128359_("team", e.getKey());
            c.m_128405_("x", e.getValue().m_123341_());
            c.m_128405_("y", e.getValue().m_123342_());
            c.m_128405_("z", e.getValue().m_123343_());
            coresList.add(c);
        }
        tag.m_128365_("cores", coresList);

        return tag;
    }

    public static ClaimSavedData load(CompoundTag tag) {
        ClaimSavedData data = new ClaimSavedData();
        ListTag list = tag.m_128437_("claims", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag claimTag = list.m_128728_(i);
            int x = claimTag.m_128451_("x");
            int z = claimTag.m_128451_("z");
            String team = claimTag.m_128461_("team");
            // Entries go straight into the private maps instead of through addClaim or
            // setTeamCore, so loading makes no m_77762_() calls.
            data.claims.put(new ChunkPos(x, z), team);
        }

        ListTag coresList = tag.m_128437_("cores", 10);
        for(int i = 0; i < coresList.size(); i++) {
            CompoundTag c = coresList.m_128728_(i);
            String team = c.m_128461_("team");
            BlockPos pos = new BlockPos(c.m_128451_("x"), c.m_128451_("y"), c.m_128451_("z"));
            data.teamCores.put(team, pos);
        }

        return data;
    }
}
