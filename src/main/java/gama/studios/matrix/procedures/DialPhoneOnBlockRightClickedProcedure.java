/*
 * Restores an entity from a snapshot kept in the MatrixModVariables player-variables capability,
 * in three timed stages. Right away it removes the matrix tag and teleports the entity to the
 * saved dimens and x, y, z, using server commands. After a delay of 60 passed to
 * MatrixMod.queueServerWork, it applies an effect and teleports again. It then replaces the block
 * at the entity's position with SCA, keeping matching properties and tile entity data, sets
 * players to survival and clears inmatrix. A nested delay of 5 then writes the saved armor,
 * offhand, 36 item-handler slots and experience back onto the entity.
 */
package gama.studios.matrix.procedures;

import com.google.common.collect.UnmodifiableIterator;

import gama.studios.matrix.MatrixMod;
import gama.studios.matrix.init.MatrixModBlocks;
import gama.studios.matrix.network.MatrixModVariables;

import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Has one static entry point and no fields. The values it restores are read from the entity's
 * capability when each step runs, not when execute is called, because the queued lambdas capture
 * only entity and world.
 */
public class DialPhoneOnBlockRightClickedProcedure {

    /**
     * world is used only for the block swap inside the delayed task, while every command and
     * capability read goes through entity itself. The caller must pass the world whose block at
     * the entity's position should change. Both queued tasks keep the same entity reference, so
     * they act on that object wherever it is when they run.
     */
    public static void execute(IWorld world, final Entity entity) {
        // A null entity ends the call before any command runs or any work is queued, so nothing
        // changes and no delayed stage is scheduled.
        if (entity == null) {
            return;
        }
        // Commands are sent only when func_201670_d is false and func_73046_m returns a server;
        // otherwise the tag stays and no teleport is issued. The command source is built from the
        // entity with func_197033_a(4) applied, so @s in the command text refers to that source's
        // entity.
        if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
            entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4), "tag @s remove matrix");
        }
        // The tag removal runs before this teleport, as a separate guarded block. The command text
        // is joined from four separate capability reads. With dimens D and coordinates 10, 64 and
        // -3 it becomes "execute in D run tp @s 10 64 -3", each value in its own string form. If
        // the capability is absent, each read falls back to a new PlayerVariables and uses that
        // object's initial values.
        if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
            entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
                    "execute in " + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).dimens + " run tp @s "
                            + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).x + " "
                            + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).y + " "
                            + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).z);
        }
        // Everything inside this lambda runs later, when MatrixMod.queueServerWork processes it
        // after a delay of 60. None of the capability values or block data used below are read
        // until then.
        MatrixMod.queueServerWork(60, () -> {
            // The effect uses duration 20 and amplifier 255. It is applied only to living
            // entities, and only when func_201670_d is false; other entity types go straight to
            // the second teleport.
            if (entity instanceof LivingEntity && !entity.field_70170_p.func_201670_d())
                ((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76428_l, 20, 255));
            // The teleport is repeated with fresh reads of dimens, x, y and z. If those variables
            // changed during the 60-unit wait, this second command uses the new values rather than
            // the ones the first command used.
            if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
                entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(entity.func_195051_bN().func_197031_a().func_197033_a(4),
                        "execute in " + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).dimens + " run tp @s "
                                + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).x + " "
                                + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).y + " "
                                + (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).z);
            }

            // Swap the block at the entity's position for SCA, carrying over matching properties and tile entity data.
            BlockPos xyz = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());

            // newState starts as SCA's default state and is adjusted property by property. Any
            // property the loop cannot match keeps its default value.
            BlockState newState = MatrixModBlocks.SCA.get().func_176223_P();

            // xyz comes from the BlockPos constructor that floors double coordinates, so an entity
            // at x = -0.3 selects block column -1, not 0. The state is read after the second
            // teleport command has been sent.
            BlockState oldState = world.func_180495_p(xyz);
            // The iterator walks the old state's property-to-value map. Because
            // UnmodifiableIterator is used as a raw type, each element has to be cast back to
            // Map.Entry below.
            UnmodifiableIterator iterator = oldState.func_206871_b().entrySet().iterator();

            while (iterator.hasNext()) {
                // The entry's key and value are typed only as Property and Comparable. A value
                // that does not fit SCA's property therefore shows up as an exception in the
                // setter below, not as a compile error.
                Map.Entry<Property<?>, Comparable<?>> entry = (Map.Entry) iterator.next();
                // The lookup takes the key that func_177701_a gives for the old property and
                // searches SCA's state container for it. If SCA defines no property under that
                // key, the result is null and the entry is ignored. Properties both blocks define
                // under the same key pass their value on; properties only the old block has are
                // dropped.
                Property property = (Property) newState.func_177230_c().func_176194_O().func_185920_a(((Property) entry.getKey()).func_177701_a());
                // The second check skips a property for which the new state reports no value. Both
                // conditions must hold before any change is attempted.
                if (property != null && newState.func_177229_b(property) != null) {
                    try {
                        // Each successful func_206870_a call returns a state that replaces
                        // newState, so carried-over values build up across iterations. An
                        // exception, such as one for a value SCA's property does not accept, is
                        // swallowed. It leaves newState as it was and the loop moves on to the
                        // next entry.
                        newState = newState.func_206870_a(property, (Comparable) entry.getValue());
                    } catch (Exception e) {
                    }
                }
            }

            // Tile entity data is saved before the block changes so it can be reapplied to
            // whatever tile entity the new state creates. tag stays null when there is no tile
            // entity at xyz, which also skips the reload step further down.
            TileEntity te = world.func_175625_s(xyz);
            CompoundNBT tag = null;
            if (te != null) {
                tag = te.func_189515_b(new CompoundNBT());
                // func_145843_s is called on the old tile entity only after its data has been
                // written into tag, so the saved compound reflects it as it was before this call.
                te.func_145843_s();
            }
            // The new state is written with flag value 3. This happens after the property loop has
            // finished, so the block is placed once with all carried-over values rather than once
            // per property.
            world.func_180501_a(xyz, newState, 3);

            // Reloading happens only when old data existed and a tile entity is found at xyz after
            // the change; otherwise the saved tag is discarded. te is looked up again rather than
            // reused, so the data goes to the tile entity present after the block was placed.
            if (tag != null) {
                te = world.func_175625_s(xyz);
                if (te != null) {
                    try {
                        // The state passed here is read back from the world rather than taken from
                        // newState. A failure while loading the tag is swallowed, leaving the new
                        // tile entity with its own initial data.
                        te.func_230337_a_(world.func_180495_p(xyz), tag);
                    } catch (Exception e) {
                    }
                }
            }
            // Only player entities get their game type changed, and always to SURVIVAL, whatever
            // mode they had before.
            if (entity instanceof PlayerEntity)
                ((PlayerEntity) entity).func_71033_a(GameType.SURVIVAL);
            // inmatrix is cleared and synced before the restore task below is queued. Code
            // reading the flag during the remaining delay already sees it as false.
            // When the capability is absent, ifPresent skips this, so the flag is neither
            // changed nor synced.
            entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.inmatrix = false;
                // The sync runs after the assignment, so it runs with inmatrix already set to
                // false.
                capability.syncPlayerVariables(entity);
            });

            // This task is queued from inside the 60-unit task, so it runs 5 units after that task
            // and 65 after execute. The block swap, mode change and flag reset above are all in
            // place before any items are returned.
            MatrixMod.queueServerWork(5, () -> {
                // Each armor piece takes one of two routes. A player gets the stack written
                // straight into field_70460_b at an index, followed by func_70296_d on its
                // inventory. Any other living entity goes through func_184201_a with an
                // EquipmentSlotType. Index 0 is paired with FEET and boots, 1 with LEGS and
                // leggins, 2 with CHEST and chest, 3 with HEAD and helmet, so indexes and slot
                // types must stay aligned. Entities that are neither get no armor.
                if (entity instanceof PlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(0, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).boots);
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                } else if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.FEET, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).boots);
                }
                // Armor pieces are passed as the stored ItemStack fields themselves, without the
                // func_77946_l and func_190920_e steps used for the offhand and inventory slots
                // below.
                if (entity instanceof PlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(1, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).leggins);
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                } else if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.LEGS, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).leggins);
                }
                if (entity instanceof PlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(2, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).chest);
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                } else if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.CHEST, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).chest);
                }
                // helmet is the last armor piece. Each piece does its own capability lookup and,
                // on a player, its own func_70296_d call, four in all.
                if (entity instanceof PlayerEntity) {
                    ((PlayerEntity) entity).field_71071_by.field_70460_b.set(3, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).helmet);
                    ((PlayerEntity) entity).field_71071_by.func_70296_d();
                } else if (entity instanceof LivingEntity) {
                    ((LivingEntity) entity).func_184201_a(EquipmentSlotType.HEAD, (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).helmet);
                }
                // The offhand is set for any living entity, players included, through
                // func_184611_a with Hand.OFF_HAND. func_70296_d is then called only for players.
                if (entity instanceof LivingEntity) {
                    // The stored offhand stack goes through func_77946_l, then func_190920_e with
                    // the saved stack's own func_190916_E value. The stack placed therefore has
                    // its count set from the saved one.
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).offhand.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).offhand.func_190916_E());
                    ((LivingEntity) entity).func_184611_a(Hand.OFF_HAND, _setstack);
                    if (entity instanceof PlayerEntity) {
                        ((PlayerEntity) entity).field_71071_by.func_70296_d();
                    }
                }
                {
                    // Inventory slots 0 to 35 are restored one block each from fields inv0 to
                    // inv35, slot n taking invN. Each block has its own braces so that _slotid and
                    // _setstack are fresh, effectively final locals the ifPresent lambda can
                    // capture. Merging the blocks into one scope would redeclare them.
                    int _slotid = 0;
                    // Like the offhand, each slot stack goes through func_77946_l, then
                    // func_190920_e with the saved stack's func_190916_E, which reads the
                    // capability twice per slot. If the capability is absent, both reads use newly
                    // built PlayerVariables objects.
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv0.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv0.func_190916_E());
                    // This path uses the entity's item handler capability, not the player
                    // inventory fields used for armor, and runs for any entity type. When the
                    // entity exposes no item handler, ifPresent does nothing and the slot keeps
                    // its current contents.
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        // Only a handler that is an IItemHandlerModifiable is written to. Any
                        // other handler leaves the slot unchanged, with no error raised.
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    // Every block repeats the same steps with only the slot number and the invN
                    // field changed. When editing, keep the number and field in step: a block
                    // whose number and field disagree puts the saved stack into a different slot.
                    int _slotid = 1;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv1.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv1.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 2;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv2.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv2.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 3;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv3.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv3.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 4;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv4.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv4.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 5;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv5.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv5.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 6;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv6.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv6.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 7;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv7.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv7.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 8;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv8.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv8.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    // Each index is passed to setStackInSlot without checking the handler's slot
                    // count. Whether index 9, or any later one, exists depends on the handler the
                    // entity provides.
                    int _slotid = 9;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv9.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv9.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 10;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv10.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv10.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 11;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv11.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv11.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 12;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv12.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv12.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 13;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv13.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv13.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 14;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv14.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv14.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 15;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv15.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv15.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 16;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv16.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv16.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 17;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv17.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv17.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 18;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv18.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv18.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 19;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv19.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv19.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 20;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv20.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv20.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 21;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv21.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv21.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 22;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv22.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv22.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 23;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv23.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv23.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 24;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv24.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv24.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 25;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv25.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv25.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 26;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv26.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv26.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 27;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv27.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv27.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 28;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv28.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv28.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 29;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv29.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv29.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 30;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv30.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv30.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 31;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv31.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv31.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 32;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv32.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv32.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 33;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv33.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv33.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    int _slotid = 34;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv34.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv34.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                {
                    // Slot 35 is the last one restored. Any slots past it that the handler may
                    // have are not touched by this task.
                    int _slotid = 35;
                    ItemStack _setstack = (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv35.func_77946_l();
                    _setstack.func_190920_e((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).inv35.func_190916_E());
                    entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(capability -> {
                        if (capability instanceof IItemHandlerModifiable)
                            ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
                    });
                }
                // Experience is restored in two calls, on players only. func_82242_a first
                // receives the negation of field_71068_ca, for example -7 when it holds 7, and
                // then receives the saved exp narrowed to int.
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).func_82242_a(-(entity instanceof PlayerEntity ? ((PlayerEntity) entity).field_71068_ca : 0));
                // The int cast drops any fraction toward zero, so a saved 12.9 gives 12 and -0.5
                // gives 0. This call comes after the negating one, so it starts from the value
                // that call left.
                if (entity instanceof PlayerEntity)
                    ((PlayerEntity) entity).func_82242_a((int) (entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatrixModVariables.PlayerVariables())).exp);
            });
        });
    }
}
