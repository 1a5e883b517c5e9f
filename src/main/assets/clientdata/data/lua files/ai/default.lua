-- The companions' AI of the data set (ActorController runs one copy per companion, calling Think with its unit id).
-- GetCommand(id) gives the player's command once: {0} none, {1, x, y} move, {3, target} attack,
-- {7, level, skill, target} a skill on a unit. With none the companion keeps near its owner: MoveToOwner once a
-- second (the server walks it back when it stands elsewhere), except for 5 seconds after a move or an attack.

local busyUntil = 0
local nextReturn = 0

function Think(id)
    local now = os.clock()
    local command = GetCommand(id)
    if command ~= nil and command[1] == 1 then
        Move(id, command[2], command[3])
        busyUntil = now + 5
    elseif command ~= nil and command[1] == 3 then
        Attack(id, command[2])
        busyUntil = now + 5
    elseif command ~= nil and command[1] == 7 then
        UseSkill(id, command[2], command[3], command[4])
    elseif now >= busyUntil and now >= nextReturn then
        MoveToOwner(id)
        nextReturn = now + 1
    end
end
