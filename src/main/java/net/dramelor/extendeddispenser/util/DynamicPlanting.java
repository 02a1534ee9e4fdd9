/*
 * Builds three static lookup tables whenever tags reload, then turns world state into bitmask
 * verdicts for a dispenser's harvesting and planting work. onTagsUpdated fills the plant-to-ground
 * table, the union of all grounds, and the tool-tag-to-block-mode table. canPlant returns P_ flags
 * and canHarvest returns H_ flags from those tables plus the block states passed in. The
 * predicate, scoring and scan-start helpers only combine bits, so each family must be fed the mask
 * from its own method. Until onTagsUpdated runs, no block counts as a registered plant or as a
 * known ground.
 */
package net.dramelor.extendeddispenser.util;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.dramelor.extendeddispenser.block.entity.custom.AbstractDispenserBlockEntity;

@EventBusSubscriber(modid = "extendeddispenser")
public class DynamicPlanting {
    /**
     * 动态作物需求映射表：Plant -> Set of Ground Blocks.
     */
    private static final Map<Block, Set<Block>> DYNAMIC_REQUIREMENTS = new HashMap<>();

    /**
     * 所有能作为植物基底的合法地块集合
     */
    private static final Set<Block> ALL_VALID_GROUNDS = Sets.newIdentityHashSet();

    /**
     * 工具识别逻辑表
     */
    private static final Map<TagKey<Item>, Map<Block, ToolMode>> TOOL_LOGIC = new HashMap<>();

    // --- 工具模式枚举 ---
    public enum ToolMode {
        ALWAYS,     // 始终检查
        ONLY_RIPE,  // 仅成熟
        DRAINAGE,   // 排水
        EXTRACTION, // 萃取
        UNIVERSAL   // 通用模式
    }

    // --- 收获逻辑标志位表 ---
    public static final int H_TOOL_OK = 1;
    public static final int H_PLANT_VALID = 1 << 1;
    public static final int H_READY = 1 << 2;
    public static final int H_PASSABLE = 1 << 3;
    public static final int H_SWORD = 1 << 4;
    public static final int H_PLOWABLE = 1 << 5;
    public static final int H_GROUND_TYPE = 1 << 6;
    public static final int H_SPECIAL = 1 << 7;     // 萃取/通用/排水

    // --- 种植逻辑标志位表 ---
    public static final int P_ITEM_OK = 1;          // 物品合法
    public static final int P_GROUND_OK = 1 << 1;   // 地面合法 (包括甘蔗/仙人掌的特殊位置检查)
    public static final int P_MEDIUM_OK = 1 << 2;   // 介质合法
    public static final int P_FREE = 1 << 3;        // 目标空闲
    public static final int P_PLANTED = 1 << 4;      // 目标是植物 (用于化肥)
    public static final int P_FERTILIZER = 1 << 5;   // 持有化肥
    public static final int P_GROUND_TYPE = 1 << 6;  // 地面合格 (耕地/泥土等)
    public static final int P_BLOCK = 1 << 7;        // 普通方块放置合法
    public static final int P_UNRIPE = 1 << 8;       // 植物未成熟 (可施肥)

    @SubscribeEvent
    public static void onTagsUpdated(final TagsUpdatedEvent event) {
        // Clearing first lets a tag reload drop entries that no longer apply. The three tables are
        // plain collections read by the server thread, so in single player only it rebuilds them.
        if (!event.shouldUpdateStaticData()) return;
        DYNAMIC_REQUIREMENTS.clear();
        ALL_VALID_GROUNDS.clear();
        TOOL_LOGIC.clear();

        // --- 1. 注册植物逻辑 (遍历物品 Holder) ---
        BuiltInRegistries.ITEM.asHolderIdMap().forEach(holder -> {
            Item item = holder.value();
            Block plantBlock = Block.byItem(item);

            // 只有方块物品才考虑动态需求
            if (item instanceof BlockItem) {
                // A BlockItem whose block resolves to air has nothing to plant and is skipped.
                if (plantBlock == Blocks.AIR) {
                    return;
                }

                // 1. 农作物与茎类 -> 必须耕地
                if (plantBlock instanceof CropBlock || plantBlock instanceof StemBlock) {
                    register(plantBlock, Blocks.FARMLAND);
                }
                // 2. 树苗 -> 多种合法地（含缠根泥土）
                if (plantBlock instanceof SaplingBlock) {
                    register(plantBlock, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.COARSE_DIRT, Blocks.ROOTED_DIRT, Blocks.MOSS_BLOCK, Blocks.PODZOL);
                }
                // 3. 蘑菇 -> 菌丝、灰化土、泥土、草方块、砂土
                if (plantBlock instanceof MushroomBlock) {
                    register(plantBlock, Blocks.MYCELIUM, Blocks.PODZOL, Blocks.DIRT, Blocks.GRASS_BLOCK, Blocks.COARSE_DIRT);
                }
                // 4. 灌丛/花草 -> 草方块/泥土
                if (plantBlock instanceof BushBlock) {
                    // Bush defaults apply only if no earlier step registered the block, so a more
                    // specific rule above keeps its narrower ground set.
                    if (!DYNAMIC_REQUIREMENTS.containsKey(plantBlock)) {
                        register(plantBlock, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.MOSS_BLOCK);
                    }
                }
                // 5. 种子补充 -> 耕地
                if (holder.is(ItemTags.VILLAGER_PLANTABLE_SEEDS) || holder.is(TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "seeds")))) {
                    // Seed-tagged items fall back to farmland only when no class rule matched; a
                    // seed item placing a sapling keeps the sapling grounds.
                    registerIfAbsent(plantBlock, Blocks.FARMLAND);
                }
                // 6. 甘蔗 -> 广适性
                if (plantBlock instanceof SugarCaneBlock) {
                    // These use register, not the absent check, so their grounds merge into any
                    // set an earlier step already created.
                    register(plantBlock, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.SAND, Blocks.SUSPICIOUS_SAND, Blocks.MUD);
                }
                // 7. 仙人掌 -> 沙子
                if (plantBlock instanceof CactusBlock) {
                    register(plantBlock, Blocks.SAND, Blocks.RED_SAND, Blocks.SUSPICIOUS_SAND);
                }
            }
        });

        // --- 2. 注册通用工具逻辑 (剑/锄可作用于所有注册作物) ---
        DYNAMIC_REQUIREMENTS.keySet().forEach(plant -> {
            register(ItemTags.SWORDS, ToolMode.ALWAYS, plant);
            register(ItemTags.HOES, ToolMode.ONLY_RIPE, plant); // 锄头仅处理成熟作物
        });

        // --- 3. 注册挖掘逻辑 (遍历方块 Holder) ---
        BuiltInRegistries.BLOCK.asHolderIdMap().forEach(holder -> {
            Block b = holder.value();
            // Skipping plants keeps the hoe's ONLY_RIPE entries from being replaced with ALWAYS by
            // MINEABLE_WITH_HOE, since put overwrites; saplings and crops are skipped even when
            // unregistered.
            if (b instanceof SaplingBlock || b instanceof CropBlock || DYNAMIC_REQUIREMENTS.containsKey(b)) return;

            // 使用标签判定是否可被原版（及模组兼容标签）挖掘
            if (holder.is(BlockTags.MINEABLE_WITH_PICKAXE))
                register(ItemTags.PICKAXES, ToolMode.ALWAYS, b);
            if (holder.is(BlockTags.MINEABLE_WITH_AXE)) register(ItemTags.AXES, ToolMode.ALWAYS, b);
            if (holder.is(BlockTags.MINEABLE_WITH_HOE)) register(ItemTags.HOES, ToolMode.ALWAYS, b);
            if (holder.is(BlockTags.MINEABLE_WITH_SHOVEL)) register(ItemTags.SHOVELS, ToolMode.ALWAYS, b);
        });

        // 手动补丁：特殊高价值方块
        register(ItemTags.PICKAXES, ToolMode.EXTRACTION, Blocks.SPAWNER, Blocks.BUDDING_AMETHYST);
        register(ItemTags.HOES, ToolMode.EXTRACTION, Blocks.SCULK_SHRIEKER, Blocks.SCULK_SENSOR);
        register(ItemTags.AXES, ToolMode.EXTRACTION, Blocks.BEE_NEST, Blocks.BEEHIVE);
    }

    private static void register(Block plant, Block... grounds) {
        // Merges into an existing set instead of replacing it; duplicate grounds collapse in the
        // set, and every ground also joins ALL_VALID_GROUNDS.
        Set<Block> validSet = DYNAMIC_REQUIREMENTS.computeIfAbsent(plant, k -> Sets.newIdentityHashSet());
        for (Block g : grounds) {
            validSet.add(g);
            ALL_VALID_GROUNDS.add(g);
        }
    }

    /**
     * 工具注册方法
     */
    public static void register(TagKey<Item> tool, ToolMode req, Block... blocks) {
        // A later call with the same tag and block overwrites its mode; because onTagsUpdated
        // clears TOOL_LOGIC, entries added from elsewhere vanish on the next qualifying tag
        // reload.
        Map<Block, ToolMode> blockMap = TOOL_LOGIC.computeIfAbsent(tool, k -> new HashMap<>());
        for (Block b : blocks) {
            blockMap.put(b, req);
        }
    }

    private static void registerIfAbsent(Block plant, Block... grounds) {
        if (!DYNAMIC_REQUIREMENTS.containsKey(plant)) register(plant, grounds);
    }

    /**
     * Extra placement rules for two plants only; every other block passes.
     */
    private static boolean canPlantSurvive(Level level, BlockPos pos, Block itemBlock) {
        if (itemBlock == Blocks.SUGAR_CANE) {
            // Water is looked for beside the ground block, not the plant; ground at y=63 with
            // water at x+1, y=63 passes.
            BlockPos groundPos = pos.below();
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                if (level.getFluidState(groundPos.relative(dir)).is(FluidTags.WATER)) return true;
            }
            return false;
        } else if (itemBlock == Blocks.CACTUS) {
            // 仙人掌只检查侧面
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                // Cactus checks its own position; any neighbour that renders solid or holds fluid
                // fails.
                BlockState neighbor = level.getBlockState(pos.relative(dir));
                if (neighbor.isSolidRender() || !neighbor.getFluidState().isEmpty()) return false;
            }
            return true;
        }
        // 其他植物默认视为可存活
        return true;
    }

    /**
     * Builds the P_ mask for placing stack at pos, with groundState below and targetState at pos.
     * Items without a block map to air, so bone meal never gets P_ITEM_OK, P_GROUND_OK or
     * P_MEDIUM_OK, yet can still gain P_FERTILIZER, P_PLANTED, P_FREE and P_GROUND_TYPE.
     */
    public static int canPlant(ItemStack stack, BlockState groundState, BlockState targetState, Level level, BlockPos pos) {
        int flags = 0;
        Block ground = groundState.getBlock();
        Block target = targetState.getBlock();
        Block itemBlock = Block.byItem(stack.getItem());

        // 1.1 基础物品与注册状态
        boolean isRegistered = DYNAMIC_REQUIREMENTS.containsKey(itemBlock);
        // Excluding registered plants means a plant item never gets P_BLOCK.
        boolean isNormalBlock = !isRegistered && itemBlock != Blocks.AIR && !itemBlock.defaultBlockState().isAir();

        if (isRegistered || isNormalBlock) flags |= P_ITEM_OK;

        // 1.2 地面合法性与特定植物存活预判
        if (isRegistered) {
            // The ground must be in this plant's own set, and canPlantSurvive must also pass.
            if (DYNAMIC_REQUIREMENTS.get(itemBlock).contains(ground)) {
                if (canPlantSurvive(level, pos, itemBlock)) {
                    flags |= P_GROUND_OK;
                }
            }
        } else if (isNormalBlock) {
            flags |= P_GROUND_OK; // 普通方块默认地面合法
        }

        // 1.3 介质合法性 (水/空气)
        boolean isInWater = targetState.is(Blocks.WATER);
        if (isRegistered) {
            // Medium is fine when water need matches the target: wheat into air is false == false
            // and passes, kelp into air or wheat into water fails. Only the plain water block
            // counts, not a waterlogged one.
            boolean needsWater = (itemBlock instanceof LiquidBlockContainer || itemBlock == Blocks.SEAGRASS || itemBlock == Blocks.KELP);
            if (needsWater == isInWater) flags |= P_MEDIUM_OK;
        } else if (isNormalBlock) {
            // 普通方块默认介质合法
            flags |= P_MEDIUM_OK;
        }

        // 1.4 目标空间状态
        if (targetState.isAir() || !targetState.getFluidState().isEmpty() || targetState.canBeReplaced()) {
            flags |= P_FREE;
        }

        // 2. 标志位合成 (第二阶段：功能性捷径)
        if (DYNAMIC_REQUIREMENTS.containsKey(target)) flags |= P_PLANTED;
        if (stack.is(Items.BONE_MEAL)) flags |= P_FERTILIZER;
        if (ALL_VALID_GROUNDS.contains(ground)) flags |= P_GROUND_TYPE;
        if (isNormalBlock) flags |= P_BLOCK; // 普通方块合法标志位

        // 3. 成熟度评估
        if ((flags & (P_FERTILIZER | P_PLANTED)) == (P_FERTILIZER | P_PLANTED)) {
            Optional<IntegerProperty> ageProp = targetState.getProperties().stream()
                    .filter(p -> p instanceof IntegerProperty && p.getName().equals("age"))
                    .map(p -> (IntegerProperty) p).findFirst();

            if (ageProp.isPresent()) {
                int currentAge = targetState.getValue(ageProp.get());
                // Ripe means the highest possible age: wheat ranges 0..7, so age 3 sets P_UNRIPE
                // and age 7 does not.
                int maxAge = Collections.max(ageProp.get().getPossibleValues());
                if (currentAge < maxAge) flags |= P_UNRIPE;
            } else {
                // 有化肥和植物但没有年龄属性时视为未成熟
                flags |= P_UNRIPE;
            }
        }

        return flags;
    }

    /**
     * Farmland is excluded separately in canHarvest, not here.
     */
    private static boolean isTillableGround(BlockState groundState) {
        return groundState.is(Blocks.GRASS_BLOCK) || groundState.is(Blocks.DIRT) || groundState.is(Blocks.COARSE_DIRT) || groundState.is(Blocks.ROOTED_DIRT) ||
               groundState.is(Blocks.DIRT_PATH) || groundState.is(Blocks.MUD) || groundState.is(BlockTags.DIRT);
    }

    /**
     * 预计算收获逻辑位标志
     */
    public static int canHarvest(ItemStack tool, BlockState groundState, BlockState targetState) {
        // An empty tool yields 0, so every mining predicate and score comes out false or 0.
        if (tool.isEmpty()) return 0;
        int flags = 0;

        Block targetBlock = targetState.getBlock();
        Block ground = groundState.getBlock();

        // 1. 标签表检索
        ToolMode mode = null;
        // The first tag, in the map's iteration order, that both matches the tool and holds the
        // target decides mode; a matching tag lacking the target does not end the search.
        for (Map.Entry<TagKey<Item>, Map<Block, ToolMode>> entry : TOOL_LOGIC.entrySet()) {
            if (tool.is(entry.getKey())) {
                mode = entry.getValue().get(targetBlock);
                if (mode != null) {
                    flags |= H_TOOL_OK;
                    break;
                }
            }
        }

        // 2. 注册表检索
        if (DYNAMIC_REQUIREMENTS.containsKey(targetBlock)) {
            flags |= H_PLANT_VALID;
        }

        // 3. 成熟度检查
        Optional<IntegerProperty> ageProp = targetState.getProperties().stream()
                .filter(p -> p instanceof IntegerProperty && p.getName().equals("age"))
                .map(p -> (IntegerProperty) p).findFirst();
        if (ageProp.isPresent()) {
            // Inverse of canPlant's rule: age 7 of 0..7 is ready. Any non-air block without an age
            // property, stone included, also counts as ready.
            if (targetState.getValue(ageProp.get()) >= Collections.max(ageProp.get().getPossibleValues())) {
                flags |= H_READY;
            }
        } else if (!targetState.isAir()) {
            flags |= H_READY; // 没有年龄属性但存在即视为成熟（如蘑菇）
        }

        // 4. 可通过性检查
        if (targetState.isAir() || targetState.is(Blocks.WATER) || targetState.canBeReplaced()) flags |= H_PASSABLE;

        // 5. 剑锄收割触发 (由 SWORDS/HOES 标签和注册表判定)
        if (tool.is(ItemTags.SWORDS) && ((flags & H_PLANT_VALID) != 0)) flags |= H_SWORD;
        // Plowing needs a hoe, tillable non-farmland ground and a passable target; it forces
        // H_TOOL_OK and H_READY, so isPlowTarget passes without a tool table entry.
        if (tool.is(ItemTags.HOES) && isTillableGround(groundState) && !groundState.is(Blocks.FARMLAND) && ((flags & H_PASSABLE) != 0)) {
            flags |= H_PLOWABLE;
            // 锄地翻耕隐含工具可用与已就绪
            flags |= H_TOOL_OK;
            flags |= H_READY;
        }

        // 6. 地面类型
        if (ALL_VALID_GROUNDS.contains(ground)) flags |= H_GROUND_TYPE;

        // 7. 特殊工具触发
        // 7.1 萃取本能
        if (mode == ToolMode.EXTRACTION && AbstractDispenserBlockEntity.getEnchantLevel(tool, "ender_extraction") > 0) {
            flags |= H_SPECIAL;
        }

        // 7.2 全能通用附魔赋予的挖掘权
        if (AbstractDispenserBlockEntity.getEnchantLevel(tool, "total_universal") > 0) {
            // Air and bedrock are excluded; obsidian qualifies only when the tool is correct for
            // its drops.
            if (!targetState.isAir() && !targetState.is(Blocks.BEDROCK)) {
                // 黑曜石需要真实镐子能力
                if (!targetState.is(Blocks.OBSIDIAN) || tool.isCorrectToolForDrops(targetState)) {
                    flags |= H_SPECIAL;
                    flags |= H_TOOL_OK;
                    flags |= H_READY;
                    flags |= H_PASSABLE;
                }
            }
        }

        // 7.3 排水附魔赋予的吸水权
        if (AbstractDispenserBlockEntity.getEnchantLevel(tool, "drainage") > 0) {
            // Source fluids only; H_READY is not set, so the result passes isSpecialMiningTarget
            // but not isUniversalMiningTarget.
            if (targetState.getFluidState().isSource()) {
                flags |= H_SPECIAL;
                flags |= H_TOOL_OK;
            }
        }

        return flags;
    }

    // --- 1. 基础判定：快速查询标记是否存在 ---
    public static boolean hasAll(int flags, int mask) {
        // Flags 5 against mask 1 | 4 passes; a zero mask always passes here, while hasAny with
        // zero always fails.
        return (flags & mask) == mask;
    }

    public static boolean hasAny(int flags, int mask) {
        return (flags & mask) != 0;
    }

    // --- 2. 挖掘语义判定 (Harvest Target) ---
    // 满足：工具OK + 有植物(可收) + 已成熟
    public static boolean isReadyHarvestTarget(int flags) {
        // Requires a registered plant, so ready non-plant blocks such as stone never qualify here.
        return hasAll(flags, H_TOOL_OK | H_PLANT_VALID | H_READY);
    }

    // 满足：剑/镰刀OK + 有植物(可收)
    public static boolean isSwordScytheTarget(int flags) {
        return hasAll(flags, H_TOOL_OK | H_PLANT_VALID | H_SWORD);
    }

    // 满足：锄地工具OK + 耕地地面
    public static boolean isPlowTarget(int flags) {
        return hasAll(flags, H_TOOL_OK | H_PLOWABLE);
    }

    // 满足：工具OK + 已就绪 + 通用/全能挖掘标志
    public static boolean isUniversalMiningTarget(int flags) {
        // Its mask contains the special mask, so any universal target is also a special target.
        return hasAll(flags, H_TOOL_OK | H_READY | H_SPECIAL);
    }

    // 满足：工具OK + 特殊本能（魔法萃取/吸水）
    public static boolean isSpecialMiningTarget(int flags) {
        return hasAll(flags, H_TOOL_OK | H_SPECIAL);
    }

    // 满足：以上任一动作目标
    public static boolean isMiningWorkTarget(int flags) {
        // Because the universal test implies the special test, the order of these checks does not
        // change the result.
        return isUniversalMiningTarget(flags) || isSpecialMiningTarget(flags) || isReadyHarvestTarget(flags) || isSwordScytheTarget(flags) || isPlowTarget(flags);
    }

    // --- 3. 建造语义判定 (Plant/Fertilize Target) ---
    // 满足：物品OK + 地面OK(含自定义) + 介质OK + 目标空间OK
    public static boolean isPlantingTarget(int flags) {
        return hasAll(flags, P_ITEM_OK | P_GROUND_OK | P_MEDIUM_OK | P_FREE);
    }

    // 满足：化肥 + 已种植 + 未成熟
    public static boolean isFertilizerTarget(int flags) {
        return hasAll(flags, P_FERTILIZER | P_PLANTED | P_UNRIPE);
    }

    // 满足：持有化肥且目标是植物
    public static boolean isBasicFertilizerCandidate(int flags) {
        return hasAll(flags, P_FERTILIZER | P_PLANTED);
    }

    // 普通方块放置目标
    public static boolean isNormalBlockPlacementTarget(int flags) {
        return hasAll(flags, P_ITEM_OK | P_GROUND_OK | P_BLOCK | P_FREE | P_MEDIUM_OK);
    }

    public static boolean isBuildingWorkTarget(int flags) {
        return isFertilizerTarget(flags) || isPlantingTarget(flags) || isNormalBlockPlacementTarget(flags);
    }

    // --- 4. 通行判定 (Passable) ---
    // 挖掘模式：工具OK且(可收、可耕或特殊)，或直接可通过
    public static boolean isMiningPassableByFlags(int flags) {
        // Readiness is not required: a sword over young wheat still counts as passable through the
        // action branch.
        boolean actionPossible = hasAny(flags, H_TOOL_OK) && hasAny(flags, H_PLANT_VALID | H_PLOWABLE | H_SPECIAL);
        boolean wayPassable = hasAny(flags, H_PASSABLE);
        return actionPossible || wayPassable;
    }

    // 建造模式：目标空闲或为植物
    public static boolean isBuildingPassableByFlags(int flags) {
        return hasAny(flags, P_PLANTED | P_FREE);
    }

    // --- 5. 评分逻辑 (Scoring) ---
    public static int getMiningScore(int flags) {
        // The first match wins: a ripe crop under a sword meets both harvest and scythe tests and
        // scores 100. Universal-only targets fall through to the special check and score 75.
        if (isReadyHarvestTarget(flags)) return 100; // 成熟收获
        if (isPlowTarget(flags)) return 90;          // 锄地
        if (isSwordScytheTarget(flags)) return 80;   // 收割
        if (isSpecialMiningTarget(flags)) return 75; // 特殊挖掘 (萃取/吸水)
        return 0;
    }

    /**
     * The normal placement mask contains the planting mask, so checking it first gives plain
     * blocks 70 and leaves 30 for registered plants.
     */
    public static int getBuildingScore(int flags) {
        if (isFertilizerTarget(flags)) return 85;   // 施肥
        if (isNormalBlockPlacementTarget(flags)) return 70; // 普通方块放置
        if (isPlantingTarget(flags)) return 30;      // 播种
        return 0;
    }

    // --- 6. 扫链开启条件 (Start Scan Criteria) ---
    /**
     * Criteria for mining scan chain.
     * It triggers if the current target is a work target, OR if the tool is a Hoe
     * and the target has farm context and can be passed or worked.
     */
    public static boolean isMiningScanStart(int flags, ItemStack stack) {
        // Example of the hoe path: farmland ground (H_GROUND_TYPE) with air above (H_PASSABLE)
        // starts a scan even though nothing there is workable.
        if (isMiningWorkTarget(flags)) return true;

        // 培土作业起点：使用锄且目标是耕地或耕地化候选
        if (stack.is(ItemTags.HOES)) {
            boolean hasFarmContext = hasAny(flags, H_GROUND_TYPE | H_PLOWABLE | H_PLANT_VALID);
            boolean canMoveOrWork = hasAny(flags, H_PLOWABLE | H_PASSABLE | H_PLANT_VALID);
            return hasFarmContext && canMoveOrWork;
        }

        return false;
    }

    /**
     * Criteria for building scan chain.
     * It triggers if the current target is a work target, OR if a plantable item has
     * a way to find planting spots, OR if the player has bone meal near fertilizable context.
     */
    public static boolean isBuildingScanStart(int flags, ItemStack stack) {
        if (isBuildingWorkTarget(flags)) return true;

        // 播种作业起点：物品可种且不是普通方块
        boolean isPlantingItemContext = hasAll(flags, P_ITEM_OK | P_GROUND_OK | P_MEDIUM_OK) && !hasAny(flags, P_BLOCK);
        if (isPlantingItemContext) {
            boolean canMoveOrFindPlantingSpots = hasAny(flags, P_GROUND_TYPE | P_PLANTED | P_FREE);
            if (canMoveOrFindPlantingSpots) return true;
        }

        // 只有同时满足两个条件，才允许开启扫描 (说明周围有可以被施肥的植物)
        if (stack.is(Items.BONE_MEAL)) {
            // When flags come from canPlant for the same stack, P_FERTILIZER is always set here,
            // so only the second test decides.
            boolean hasFertilizerContext = hasAny(flags, P_FERTILIZER);
            boolean canMoveOrFindPlants = hasAny(flags, P_GROUND_TYPE | P_PLANTED | P_FREE);
            return hasFertilizerContext && canMoveOrFindPlants;
        }

        return false;
    }
}
